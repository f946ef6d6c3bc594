/*
 * Wraps the item_cast_file_ad layout so callers reach its nine child views through final public
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind, which looks up each child by id and stores them with the root. The lookups run in a
 * fixed order, and the first absent view aborts binding with a NullPointerException naming that
 * id. A layout lacking a required view therefore fails at binding time rather than leaving a null
 * field for later code to trip on. The binding holds no state beyond these references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class ItemCastFileAdBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView ad;

  @NonNull
  public final AppCompatButton adAction;

  @NonNull
  public final AppCompatImageView adAda;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final CardView adIconCard;

  @NonNull
  public final LottieAnimationView adLottie;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adName;

  /**
   * Declared as a plain View, so bind accepts a view of any class under the ad_nameView id.
   */
  @NonNull
  public final View adNameView;

  private ItemCastFileAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView ad,
      @NonNull AppCompatButton adAction, @NonNull AppCompatImageView adAda,
      @NonNull AppCompatImageView adIcon, @NonNull CardView adIconCard,
      @NonNull LottieAnimationView adLottie, @NonNull MediaView adMedia, @NonNull TextView adName,
      @NonNull View adNameView) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAction = adAction;
    this.adAda = adAda;
    this.adIcon = adIcon;
    this.adIconCard = adIconCard;
    this.adLottie = adLottie;
    this.adMedia = adMedia;
    this.adName = adName;
    this.adNameView = adNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root carries no layout params from a container
   * and is attached to nothing; the caller must add it.
   */
  @NonNull
  public static ItemCastFileAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastFileAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet a non-null parent still supplies layout
    // params for the root. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cast_file_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastFileAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by name below.
    int id;
    missingId: {
      id = R.id.ad;
      NativeAdView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_action;
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
      if (adAction == null) {
        break missingId;
      }

      id = R.id.ad_ada;
      AppCompatImageView adAda = ViewBindings.findChildViewById(rootView, id);
      if (adAda == null) {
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

      id = R.id.adLottie;
      LottieAnimationView adLottie = ViewBindings.findChildViewById(rootView, id);
      if (adLottie == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_nameView;
      View adNameView = ViewBindings.findChildViewById(rootView, id);
      if (adNameView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The cast needs the layout's
      // root to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemCastFileAdBinding((ConstraintLayout) rootView, ad, adAction, adAda, adIcon,
          adIconCard, adLottie, adMedia, adName, adNameView);
    }
    // id still holds the last id tried, which is the first missing one. For example, if ad_icon is
    // absent, the lookups for ad, ad_action and ad_ada succeed, the ad_icon lookup breaks out, and
    // ad_icon's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
