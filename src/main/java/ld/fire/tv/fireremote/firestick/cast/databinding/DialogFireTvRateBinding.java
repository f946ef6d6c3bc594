/*
 * Wraps the dialog_fire_tv_rate layout in an object that exposes its seven required child views as
 * final fields, including a cancel text view and a confirm button. Both inflate methods end in
 * bind, and bind also accepts a view that was inflated elsewhere. bind looks up each child in a
 * fixed order and returns a new holder only when all of them exist. Otherwise it stops at the
 * first missing one and throws with that view's resource name.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.ScaleRatingBar;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireTvRateBinding implements ViewBinding {
  /**
   * This is the root view. bind casts its argument to ConstraintLayout without a check, so passing
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View rateBack;

  @NonNull
  public final TextView rateDialogCancel;

  @NonNull
  public final AppCompatButton rateDialogSure;

  @NonNull
  public final AppCompatImageView rateFace;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private DialogFireTvRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull View rateBack,
      @NonNull TextView rateDialogCancel, @NonNull AppCompatButton rateDialogSure,
      @NonNull AppCompatImageView rateFace, @NonNull TextView rateTitle,
      @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.rateBack = rateBack;
    this.rateDialogCancel = rateDialogCancel;
    this.rateDialogSure = rateDialogSure;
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
  public static DialogFireTvRateBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent and without attaching. The caller must
    // place the returned root itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get the parent's layout parameters
    // while the attach decision stays in the check below.
    View root = inflater.inflate(R.layout.dialog_fire_tv_rate, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvRateBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block skips the return and falls through to the throw after it.
    // Reaching the return therefore means all seven lookups succeeded.
    missingId: {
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

      id = R.id.rateDialogCancel;
      TextView rateDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (rateDialogCancel == null) {
        break missingId;
      }

      id = R.id.rateDialogSure;
      // The lookups run in a fixed order. If both rateDialogSure and rateFace are absent, the
      // error names rateDialogSure, because it is checked first.
      AppCompatButton rateDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (rateDialogSure == null) {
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

      return new DialogFireTvRateBinding((ConstraintLayout) rootView, lottieView, rateBack,
          rateDialogCancel, rateDialogSure, rateFace, rateTitle, ratingBar);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // message. The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
