/*
 * Binds the views of the layout_ad_view layout, whose root is a NativeAdView, to typed final
 * fields for the ad's name, body, icon, icon card, action button and a LinearLayout. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each child by id
 * and either builds the binding or throws, naming the first id it could not find. A binding only
 * holds the references it receives and never reassigns them.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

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
  public final TextView adName;

  @NonNull
  public final LinearLayout linear;

  private LayoutAdViewBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView ad,
      @NonNull AppCompatButton adAction, @NonNull TextView adBody,
      @NonNull AppCompatImageView adIcon, @NonNull CardView adIconCard, @NonNull TextView adName,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAction = adAction;
    this.adBody = adBody;
    this.adIcon = adIcon;
    this.adIconCard = adIconCard;
    this.adName = adName;
    this.linear = linear;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters. Attaching is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a NativeAdView fails with
      // ClassCastException before any missing id is checked.
      NativeAdView ad = (NativeAdView) rootView;

      id = R.id.ad_action;
      AppCompatButton adAction = ViewBindings.findChildViewById(rootView, id);
      if (adAction == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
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

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      return new LayoutAdViewBinding((NativeAdView) rootView, ad, adAction, adBody, adIcon,
          adIconCard, adName, linear);
    }
    // id still holds the lookup that failed, because each break follows its own assignment.
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
