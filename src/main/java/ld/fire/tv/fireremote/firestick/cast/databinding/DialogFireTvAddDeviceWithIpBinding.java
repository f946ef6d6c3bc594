/*
 * Holds typed references to the views of the dialog_fire_tv_add_device_with_ip layout so callers
 * need no repeated lookups. Both inflate methods build the view tree and pass it to bind. bind can
 * also take a tree inflated elsewhere. It resolves the six child views by id in a fixed order and
 * fails on the first absent one. Every field is set once in the private constructor and never
 * changes.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireTvAddDeviceWithIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final View editBack;

  @NonNull
  public final AppCompatImageView editClear;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppCompatButton sure;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogFireTvAddDeviceWithIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edit, @NonNull View editBack,
      @NonNull AppCompatImageView editClear, @NonNull TextView hint, @NonNull AppCompatButton sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.editBack = editBack;
    this.editClear = editClear;
    this.hint = hint;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireTvAddDeviceWithIpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvAddDeviceWithIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so the root's layout
    // params are built for it; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fire_tv_add_device_with_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvAddDeviceWithIpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editBack;
      View editBack = ViewBindings.findChildViewById(rootView, id);
      if (editBack == null) {
        break missingId;
      }

      id = R.id.editClear;
      AppCompatImageView editClear = ViewBindings.findChildViewById(rootView, id);
      if (editClear == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatButton sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // view from another layout.
      return new DialogFireTvAddDeviceWithIpBinding((ConstraintLayout) rootView, edit, editBack,
          editClear, hint, sure, title);
    }
    // Example: if R.id.hint is absent, id still holds R.id.hint here, getResourceName returns it
    // in package:id/hint form, and the message ends with that name. The sure and title lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
