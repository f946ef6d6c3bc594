/*
 * Binds the native ad card whose root view is the ad container itself. It gives typed fields for
 * the call-to-action button, the icon image and its card, the media view, the name text and five
 * separate star images. Inflation goes through inflate to bind, which looks up all ten children in
 * declaration order and only then builds the binding. A caller therefore gets every view, or a
 * NullPointerException naming the first absent id. getRoot returns the NativeAdView type, so
 * callers get the ad container without a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Native ad card of R.layout.layout_ad_view2. The root is the NativeAdView itself.
 */
public final class LayoutAdView2Binding implements ViewBinding {
  /**
   * Here the ad container is also the layout root, unlike LayoutAdView3Binding, where it sits
   * inside a ConstraintLayout.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton adAction;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final CardView adIconCard;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adName;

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
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree.
   */
  private LayoutAdView2Binding(@NonNull NativeAdView rootView, @NonNull AppCompatButton adAction,
      @NonNull AppCompatImageView adIcon, @NonNull CardView adIconCard, @NonNull MediaView adMedia,
      @NonNull TextView adName, @NonNull AppCompatImageView star, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.adAction = adAction;
    this.adIcon = adIcon;
    this.adIconCard = adIconCard;
    this.adMedia = adMedia;
    this.adName = adName;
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
  public static LayoutAdView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false, so it gets layout params from parent
    // while the addView below decides attachment. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_ad_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdView2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.ad_action;
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
      if (adAction == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_icon_card;
      CardView adIconCard = ViewBindings.findChildViewById(rootView, id);
      if (adIconCard == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      // The five star lookups are independent. A layout missing star3 fails there even if star4
      // and star5 exist, and the message names star3.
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

      // This cast requires the layout's root element to be a NativeAdView; binding any other
      // inflated view throws ClassCastException.
      return new LayoutAdView2Binding((NativeAdView) rootView, adAction, adIcon, adIconCard,
          adMedia, adName, star, star2, star3, star4, star5);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
