/*
 * Binds the full-screen native ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * SDK. inflate builds R.layout.layout_full_screen_native_ad and passes the root to bind, which
 * casts it once and then finds thirteen child views by ID. These are the adAction button, the
 * adBody and adName texts, the icon and its card, the media view, the close image, an inner
 * ConstraintLayout and five star images. All are kept in final fields, and ad and the private root
 * point to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutFullScreenNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Same object as rootView; exposed as a public field so callers can reach the NativeAdView
   * directly as well as through getRoot.
   */
  @NonNull
  public final NativeAdView ad;

  @NonNull
  public final AppCompatButton adAction;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final CardView adIconCard;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adName;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * star through star5 are five separate image views, and bind requires each of them.
   */
  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  /**
   * Private; bind supplies every argument after checking it is non-null, and passes the root
   * twice, as rootView and as ad.
   */
  private LayoutFullScreenNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView ad, @NonNull AppCompatButton adAction, @NonNull TextView adBody,
      @NonNull AppCompatImageView adIcon, @NonNull CardView adIconCard,
      @NonNull MediaView adMedia, @NonNull TextView adName, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView star,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAction = adAction;
    this.adBody = adBody;
    this.adIcon = adIcon;
    this.adIconCard = adIconCard;
    this.adMedia = adMedia;
    this.adName = adName;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.star = star;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached ad view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens next and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_full_screen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any ID check. So a root that is not a NativeAdView throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      // The root view itself is the ad view
      NativeAdView ad = (NativeAdView) rootView;

      // Lookups go in a fixed order and stop at the first null, so only one missing ID is ever
      // reported. If both adMedia and close are absent, id is R.id.adMedia at the break and close
      // is never searched.
      id = R.id.adAction;
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
      if (adAction == null) {
        break missingId;
      }

      id = R.id.adBody;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adIconCard;
      CardView adIconCard = ViewBindings.findChildViewById(rootView, id);
      if (adIconCard == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adName;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This constraintLayout is a child found by ID, not the root, which is the NativeAdView.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.star;
      AppCompatImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. Because ad was cast from the same
      // reference, both fields hold one instance.
      return new LayoutFullScreenNativeAdBinding((NativeAdView) rootView, ad, adAction, adBody,
          adIcon, adIconCard, adMedia, adName, close, constraintLayout, star, star2, star3, star4,
          star5);
    }
    // Converts the ID left in id to its resource name in package:type/entry form for the exception
    // message; this lookup runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
