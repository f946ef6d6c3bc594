/*
 * Wraps a dialog layout whose only required child is an included full-screen native ad layout.
 * inflate creates the layout and calls bind. bind finds the included root by ID and wraps it in
 * that layout's own binding, which runs its own required-view checks and can throw in turn. If the
 * included root is missing, bind throws a NullPointerException naming its ID.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class DialogFireFullScreenNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the ad's views are reached through its fields rather than directly on
   * this class.
   */
  @NonNull
  public final LayoutFullScreenNativeAdBinding nativeAd;

  private DialogFireFullScreenNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFullScreenNativeAdBinding nativeAd) {
    this.rootView = rootView;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fire_full_screen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireFullScreenNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAd;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // Any view missing inside the included layout makes this nested bind throw before this
      // binding is built.
      LayoutFullScreenNativeAdBinding binding_nativeAd = LayoutFullScreenNativeAdBinding.bind(nativeAd);

      return new DialogFireFullScreenNativeAdBinding((ConstraintLayout) rootView, binding_nativeAd);
    }
    // Reached only when the included layout's root was not found. The numeric ID is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
