/*
 * Holds the views of the error toast layout, whose root is a LinearLayout rather than the
 * ConstraintLayout roots of the success and warning toasts. inflate creates the tree from
 * R.layout.layout_fire_tv_error_toast and passes the root to bind. bind finds the error image and
 * error text by ID and returns them together with the root, which getRoot exposes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutFireTvErrorToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fireTvToastErrorImg;

  @NonNull
  public final TextView fireTvToastErrorText;

  /**
   * Only bind calls this, after confirming that both children exist.
   */
  private LayoutFireTvErrorToastBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fireTvToastErrorImg, @NonNull TextView fireTvToastErrorText) {
    this.rootView = rootView;
    this.fireTvToastErrorImg = fireTvToastErrorImg;
    this.fireTvToastErrorText = fireTvToastErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireTvErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireTvErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_fire_tv_error_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireTvErrorToastBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a find returns null and the block is left, id
    // still holds the missing ID. For a missing text view it is R.id.fire_tv_toast_error_text.
    missingId: {
      id = R.id.fire_tv_toast_error_img;
      AppCompatImageView fireTvToastErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastErrorImg == null) {
        break missingId;
      }

      id = R.id.fire_tv_toast_error_text;
      TextView fireTvToastErrorText = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastErrorText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutFireTvErrorToastBinding((LinearLayout) rootView, fireTvToastErrorImg,
          fireTvToastErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
