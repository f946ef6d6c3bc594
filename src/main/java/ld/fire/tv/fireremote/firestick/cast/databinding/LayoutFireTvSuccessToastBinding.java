/*
 * Binds the success toast layout. inflate builds R.layout.layout_fire_tv_success_toast and hands
 * the root to bind, which looks up the success image and success text under a ConstraintLayout
 * root. bind stores them in final fields, and getRoot returns the root. Binding fails with an
 * exception if either child is not in the tree.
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

public final class LayoutFireTvSuccessToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fireTvToastSuccessImg;

  @NonNull
  public final TextView fireTvToastSuccessText;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private LayoutFireTvSuccessToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fireTvToastSuccessImg,
      @NonNull TextView fireTvToastSuccessText) {
    this.rootView = rootView;
    this.fireTvToastSuccessImg = fireTvToastSuccessImg;
    this.fireTvToastSuccessText = fireTvToastSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireTvSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireTvSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params. The
    // explicit addView then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fire_tv_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireTvSuccessToastBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id holding the ID just searched, so the error names
    // the first absent child. For example, if the image is missing, the message names
    // fire_tv_toast_success_img and the text is never searched.
    missingId: {
      id = R.id.fire_tv_toast_success_img;
      AppCompatImageView fireTvToastSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastSuccessImg == null) {
        break missingId;
      }

      id = R.id.fire_tv_toast_success_text;
      TextView fireTvToastSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (fireTvToastSuccessText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new LayoutFireTvSuccessToastBinding((ConstraintLayout) rootView, fireTvToastSuccessImg,
          fireTvToastSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
