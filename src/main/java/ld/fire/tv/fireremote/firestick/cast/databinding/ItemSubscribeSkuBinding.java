/*
 * Wraps the views of one product row as typed fields. inflate ends in bind, which finds the four
 * children by id, throws on the first one missing, and builds the binding. getRoot returns the row
 * root, and unlike the screen bindings, no field points at the root itself.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * One product row of R.layout.item_subscribe_sku. Where it is included, the include's id replaces
 * the row root's id.
 */
public final class ItemSubscribeSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Stores the found views unchecked; only bind calls it.
   */
  private ItemSubscribeSkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull AppCompatImageView loading, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.hint = hint;
    this.loading = loading;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so its root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but adds the row itself only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribe_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeSkuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    // The first null breaks out with id still set. For example, a missing price leaves R.id.price,
    // reported as ld.fire.tv.fireremote.firestick.cast:id/price.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is a ViewGroup but not
      // a ConstraintLayout throws ClassCastException at this point.
      return new ItemSubscribeSkuBinding((ConstraintLayout) rootView, hint, loading, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
