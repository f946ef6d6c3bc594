/*
 * Keeps typed references to the views of the dialog_fire_tv_rate2 layout so callers don't repeat
 * findViewById lookups. Callers either inflate the layout through one of the two inflate methods,
 * which finish in bind, or pass a view they already inflated straight to bind. bind looks up six
 * required children by id and builds the holder only when every one of them is found. If any is
 * missing, it throws an exception that names the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.ScaleRatingBar;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireTvRate2Binding implements ViewBinding {
  /**
   * This is the root of the layout, kept private and exposed only through getRoot. bind casts the
   * given view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View rateBack;

  @NonNull
  public final AppCompatImageView rateClose;

  @NonNull
  public final AppCompatImageView rateFace;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private DialogFireTvRate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull View rateBack,
      @NonNull AppCompatImageView rateClose, @NonNull AppCompatImageView rateFace,
      @NonNull TextView rateTitle, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.rateBack = rateBack;
    this.rateClose = rateClose;
    this.rateFace = rateFace;
    this.rateTitle = rateTitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireTvRate2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters for
    // the root, and the returned view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is used only to create matching layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fire_tv_rate2, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true, or this addView call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvRate2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it still holds the id whose view
      // was not found.
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rateBack;
      View rateBack = ViewBindings.findChildViewById(rootView, id);
      if (rateBack == null) {
        break missingId;
      }

      id = R.id.rateClose;
      AppCompatImageView rateClose = ViewBindings.findChildViewById(rootView, id);
      if (rateClose == null) {
        break missingId;
      }

      id = R.id.rateFace;
      AppCompatImageView rateFace = ViewBindings.findChildViewById(rootView, id);
      if (rateFace == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new DialogFireTvRate2Binding((ConstraintLayout) rootView, lottieView, rateBack,
          rateClose, rateFace, rateTitle, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
