/*
 * Gives typed access to one favourite-site cell: an icon, a name text and the two image views
 * addFav and delFav. inflate builds the tree, and bind finds the four children in a fixed order.
 * bind either returns a binding holding all of them or throws, naming the first id it could not
 * find.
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
 * One favourite site cell of R.layout.item_web_cast_fav.
 */
public final class ItemWebCastFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFav;

  @NonNull
  public final AppCompatImageView delFav;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private ItemWebCastFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFav, @NonNull AppCompatImageView delFav,
      @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.addFav = addFav;
    this.delFav = delFav;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebCastFavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height attributes are dropped. Use the three-argument overload with
    // the real parent when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebCastFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_cast_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebCastFavBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      // Lookups run addFav, delFav, icon, name; if several are missing, only the first in this
      // order appears in the exception.
      id = R.id.addFav;
      AppCompatImageView addFav = ViewBindings.findChildViewById(rootView, id);
      if (addFav == null) {
        break missingId;
      }

      id = R.id.delFav;
      AppCompatImageView delFav = ViewBindings.findChildViewById(rootView, id);
      if (delFav == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemWebCastFavBinding((ConstraintLayout) rootView, addFav, delFav, icon, name);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
