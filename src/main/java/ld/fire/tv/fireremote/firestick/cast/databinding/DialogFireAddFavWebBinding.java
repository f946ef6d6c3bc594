/*
 * Binds the ten required views of the add-favorite-web dialog layout to typed final fields. Both
 * inflate methods create the layout and hand its root to bind. bind walks the IDs in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException naming it.
 * Otherwise it passes every found view to the private constructor. The root is kept privately and
 * returned by getRoot.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireAddFavWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText addressEdit;

  /**
   * Typed as plain View rather than a widget subclass, so callers get only View methods without a
   * cast. The same holds for nameEditBack and back.
   */
  @NonNull
  public final View addressEditBack;

  @NonNull
  public final AppCompatImageView addressEditDel;

  @NonNull
  public final View back;

  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final View nameEditBack;

  @NonNull
  public final AppCompatImageView nameEditDel;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView vip;

  /**
   * Receives only views that bind has confirmed exist. It performs no lookups itself.
   */
  private DialogFireAddFavWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressEdit, @NonNull View addressEditBack,
      @NonNull AppCompatImageView addressEditDel, @NonNull View back, @NonNull TextView button,
      @NonNull AppCompatEditText nameEdit, @NonNull View nameEditBack,
      @NonNull AppCompatImageView nameEditDel, @NonNull TextView title,
      @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.addressEditBack = addressEditBack;
    this.addressEditDel = addressEditDel;
    this.back = back;
    this.button = button;
    this.nameEdit = nameEdit;
    this.nameEditBack = nameEditBack;
    this.nameEditDel = nameEditDel;
    this.title = title;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireAddFavWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireAddFavWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply, and attaching is
    // done separately below. A null parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_fire_add_fav_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireAddFavWebBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it is the ID that failed.
    int id;
    // A labeled block lets each missing view jump straight to the shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.addressEdit;
      // findChildViewById looks through the root's descendants, so the root's own ID is never
      // matched here.
      AppCompatEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.addressEditBack;
      View addressEditBack = ViewBindings.findChildViewById(rootView, id);
      if (addressEditBack == null) {
        break missingId;
      }

      id = R.id.addressEditDel;
      AppCompatImageView addressEditDel = ViewBindings.findChildViewById(rootView, id);
      if (addressEditDel == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nameEditBack;
      View nameEditBack = ViewBindings.findChildViewById(rootView, id);
      if (nameEditBack == null) {
        break missingId;
      }

      id = R.id.nameEditDel;
      AppCompatImageView nameEditDel = ViewBindings.findChildViewById(rootView, id);
      if (nameEditDel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Such a root would not
      // match this layout.
      return new DialogFireAddFavWebBinding((ConstraintLayout) rootView, addressEdit,
          addressEditBack, addressEditDel, back, button, nameEdit, nameEditBack, nameEditDel, title,
          vip);
    }
    // Only the first missing ID in lookup order ends up in the message, even when several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
