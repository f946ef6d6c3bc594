/*
 * Binds the warning toast layout. inflate builds R.layout.layout_fire_tv_warning_toast, and bind
 * resolves the warning image and warning text beneath its ConstraintLayout root, then keeps them
 * in final fields next to that root. There is no setter, so a binding always refers to the views
 * of the tree it was built from. A missing child raises an exception naming its ID.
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

public final class LayoutFireTvWarningToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fireTvToastWarningImg;

  @NonNull
  public final TextView fireTvToastWarningText;

  /**
   * Kept private; bind is the only caller and has already ruled out null views.
   */
  private LayoutFireTvWarningToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fireTvToastWarningImg,
      @NonNull TextView fireTvToastWarningText) {
    this.rootView = rootView;
    this.fireTvToastWarningImg = fireTvToastWarningImg;
    this.fireTvToastWarningText = fireTvToastWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireTvWarningToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload giving a standalone tree that no container has sized or attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireTvWarningToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, decides the root's layout params; the root is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fire_tv_warning_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireTvWarningToastBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the view not found. If only
    // fire_tv_toast_warning_text is absent, the image lookup succeeds and the exception reports
    // the text ID.
    missingId: {
      id = R.id.fire_tv_toast_warning_img;
      AppCompatImageView fireTvToastWarningImg = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastWarningImg == null) {
        break missingId;
      }

      id = R.id.fire_tv_toast_warning_text;
      TextView fireTvToastWarningText = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastWarningText == null) {
        break missingId;
      }

      // Expects the layout root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutFireTvWarningToastBinding((ConstraintLayout) rootView, fireTvToastWarningImg,
          fireTvToastWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
