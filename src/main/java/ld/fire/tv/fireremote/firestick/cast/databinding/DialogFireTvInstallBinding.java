/*
 * Wraps the dialog_fire_tv_install layout, exposing seven of its views as typed final fields. Both
 * inflate methods inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind resolves each id in a fixed order and throws a NullPointerException naming the first absent
 * view. When all are found, it builds the object through the private constructor, so every field
 * is non-null and set once.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireTvInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * back is a ConstraintLayout found by id, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout back;

  /**
   * close is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView img;

  /**
   * installDialogSure, installDialogSureIcon and installDialogSureText are looked up independently
   * by id. bind succeeds wherever the icon and text sit in the tree, as long as each id resolves.
   */
  @NonNull
  public final LinearLayout installDialogSure;

  @NonNull
  public final AppCompatImageView installDialogSureIcon;

  @NonNull
  public final TextView installDialogSureText;

  /**
   * Private, so instances come only from bind once all seven lookups have succeeded.
   */
  private DialogFireTvInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout back, @NonNull View close, @NonNull TextView content,
      @NonNull AppCompatImageView img, @NonNull LinearLayout installDialogSure,
      @NonNull AppCompatImageView installDialogSureIcon, @NonNull TextView installDialogSureText) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.content = content;
    this.img = img;
    this.installDialogSure = installDialogSure;
    this.installDialogSureIcon = installDialogSureIcon;
    this.installDialogSureText = installDialogSureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireTvInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attaching stays
    // manual. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fire_tv_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvInstallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go back, close, content, img, then the three installDialogSure views. The first null
    // skips the rest and jumps to the throw.
    missingId: {
      id = R.id.back;
      // The declared type drives the lookup, so a view with this id that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view error.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.installDialogSure;
      LinearLayout installDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (installDialogSure == null) {
        break missingId;
      }

      id = R.id.installDialogSureIcon;
      AppCompatImageView installDialogSureIcon = ViewBindings.findChildViewById(rootView, id);
      if (installDialogSureIcon == null) {
        break missingId;
      }

      id = R.id.installDialogSureText;
      TextView installDialogSureText = ViewBindings.findChildViewById(rootView, id);
      if (installDialogSureText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFireTvInstallBinding((ConstraintLayout) rootView, back, close, content, img,
          installDialogSure, installDialogSureIcon, installDialogSureText);
    }
    // Example: if R.id.img is absent, id holds R.id.img here, the message names it as
    // package:id/img, and the three installDialogSure lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
