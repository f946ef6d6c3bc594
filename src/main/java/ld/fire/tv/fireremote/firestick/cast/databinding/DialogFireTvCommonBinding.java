/*
 * Keeps typed references to the twenty views of the dialog_fire_tv_common layout. These are text
 * views, an edit text and several buttons, plus Google Mobile Ads native-ad types (NativeAdView,
 * AdChoicesView, MediaView). Both inflate methods create the view tree and pass it to bind. bind
 * looks up every id in a fixed order, stops at the first missing one and throws with its resource
 * name. Otherwise it builds the object through the private constructor. Once constructed, all
 * twenty fields are final and non-null, so callers may use any of them without checks.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Only holds references: no method here loads an ad, sets text or attaches listeners. That work
 * belongs to whoever receives the binding.
 */
public final class DialogFireTvCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adIcon and commonDialogAdIcon are separate ids, each an AppCompatImageView, and bind requires
   * both.
   */
  @NonNull
  public final AppCompatImageView adIcon;

  /**
   * The ad container is held as a plain reference like the other views; this class does not attach
   * any ad to it.
   */
  @NonNull
  public final NativeAdView commonDialogAd;

  @NonNull
  public final View commonDialogAdBack;

  @NonNull
  public final AppCompatButton commonDialogAdButton;

  /**
   * AdChoicesView and MediaView are also Google Mobile Ads types, so this layout depends on that
   * library being on the classpath.
   */
  @NonNull
  public final AdChoicesView commonDialogAdChoicesView;

  @NonNull
  public final TextView commonDialogAdContent;

  @NonNull
  public final AppCompatImageView commonDialogAdIcon;

  @NonNull
  public final CardView commonDialogAdIconCardView;

  @NonNull
  public final CardView commonDialogAdImage;

  @NonNull
  public final MediaView commonDialogAdMediaView;

  @NonNull
  public final TextView commonDialogAdName;

  /**
   * The numbered buttons (commonDialogCancel3, commonDialogSure2, commonDialogSure3) have their
   * own ids and are as mandatory as the unnumbered ones.
   */
  @NonNull
  public final AppCompatButton commonDialogCancel;

  @NonNull
  public final AppCompatButton commonDialogCancel3;

  @NonNull
  public final AppCompatEditText commonDialogEditText;

  @NonNull
  public final TextView commonDialogErrText;

  @NonNull
  public final AppCompatButton commonDialogSure;

  @NonNull
  public final AppCompatButton commonDialogSure2;

  @NonNull
  public final AppCompatButton commonDialogSure3;

  @NonNull
  public final TextView commonDialogText;

  @NonNull
  public final TextView commonDialogTitle;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Many share a type,
   * such as the six AppCompatButtons, so swapping two arguments still compiles but crosses the
   * references.
   */
  private DialogFireTvCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adIcon, @NonNull NativeAdView commonDialogAd,
      @NonNull View commonDialogAdBack, @NonNull AppCompatButton commonDialogAdButton,
      @NonNull AdChoicesView commonDialogAdChoicesView, @NonNull TextView commonDialogAdContent,
      @NonNull AppCompatImageView commonDialogAdIcon,
      @NonNull CardView commonDialogAdIconCardView, @NonNull CardView commonDialogAdImage,
      @NonNull MediaView commonDialogAdMediaView, @NonNull TextView commonDialogAdName,
      @NonNull AppCompatButton commonDialogCancel, @NonNull AppCompatButton commonDialogCancel3,
      @NonNull AppCompatEditText commonDialogEditText, @NonNull TextView commonDialogErrText,
      @NonNull AppCompatButton commonDialogSure, @NonNull AppCompatButton commonDialogSure2,
      @NonNull AppCompatButton commonDialogSure3, @NonNull TextView commonDialogText,
      @NonNull TextView commonDialogTitle) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.commonDialogAd = commonDialogAd;
    this.commonDialogAdBack = commonDialogAdBack;
    this.commonDialogAdButton = commonDialogAdButton;
    this.commonDialogAdChoicesView = commonDialogAdChoicesView;
    this.commonDialogAdContent = commonDialogAdContent;
    this.commonDialogAdIcon = commonDialogAdIcon;
    this.commonDialogAdIconCardView = commonDialogAdIconCardView;
    this.commonDialogAdImage = commonDialogAdImage;
    this.commonDialogAdMediaView = commonDialogAdMediaView;
    this.commonDialogAdName = commonDialogAdName;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogCancel3 = commonDialogCancel3;
    this.commonDialogEditText = commonDialogEditText;
    this.commonDialogErrText = commonDialogErrText;
    this.commonDialogSure = commonDialogSure;
    this.commonDialogSure2 = commonDialogSure2;
    this.commonDialogSure3 = commonDialogSure3;
    this.commonDialogText = commonDialogText;
    this.commonDialogTitle = commonDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireTvCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches. When attachToParent
    // is true the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fire_tv_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each null breaks past the return to the throw. If several
    // views are absent, only the first is reported.
    missingId: {
      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.commonDialogAd;
      // The generic lookup takes its type from this variable. A view with this id that is not a
      // NativeAdView fails with ClassCastException, not with the missing-view error.
      NativeAdView commonDialogAd = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAd == null) {
        break missingId;
      }

      id = R.id.commonDialogAdBack;
      View commonDialogAdBack = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdBack == null) {
        break missingId;
      }

      id = R.id.commonDialogAdButton;
      AppCompatButton commonDialogAdButton = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdButton == null) {
        break missingId;
      }

      id = R.id.commonDialogAdChoicesView;
      // Each ad-related id is required like the rest, so a layout variant without the AdChoices or
      // media views cannot be bound by this class.
      AdChoicesView commonDialogAdChoicesView = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdChoicesView == null) {
        break missingId;
      }

      id = R.id.commonDialogAdContent;
      TextView commonDialogAdContent = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdContent == null) {
        break missingId;
      }

      id = R.id.commonDialogAdIcon;
      AppCompatImageView commonDialogAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdIcon == null) {
        break missingId;
      }

      id = R.id.commonDialogAdIconCardView;
      CardView commonDialogAdIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdIconCardView == null) {
        break missingId;
      }

      id = R.id.commonDialogAdImage;
      CardView commonDialogAdImage = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdImage == null) {
        break missingId;
      }

      id = R.id.commonDialogAdMediaView;
      MediaView commonDialogAdMediaView = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdMediaView == null) {
        break missingId;
      }

      id = R.id.commonDialogAdName;
      TextView commonDialogAdName = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogAdName == null) {
        break missingId;
      }

      id = R.id.commonDialogCancel;
      AppCompatButton commonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancel == null) {
        break missingId;
      }

      id = R.id.commonDialogCancel3;
      AppCompatButton commonDialogCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancel3 == null) {
        break missingId;
      }

      id = R.id.commonDialogEditText;
      AppCompatEditText commonDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogEditText == null) {
        break missingId;
      }

      id = R.id.commonDialogErrText;
      TextView commonDialogErrText = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogErrText == null) {
        break missingId;
      }

      // These three button lookups run back to back. A missing commonDialogSure2 ends the search
      // before commonDialogSure3, commonDialogText or commonDialogTitle is tried.
      id = R.id.commonDialogSure;
      AppCompatButton commonDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogSure == null) {
        break missingId;
      }

      id = R.id.commonDialogSure2;
      AppCompatButton commonDialogSure2 = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogSure2 == null) {
        break missingId;
      }

      id = R.id.commonDialogSure3;
      AppCompatButton commonDialogSure3 = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogSure3 == null) {
        break missingId;
      }

      id = R.id.commonDialogText;
      TextView commonDialogText = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogText == null) {
        break missingId;
      }

      id = R.id.commonDialogTitle;
      TextView commonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. The cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new DialogFireTvCommonBinding((ConstraintLayout) rootView, adIcon, commonDialogAd,
          commonDialogAdBack, commonDialogAdButton, commonDialogAdChoicesView, commonDialogAdContent,
          commonDialogAdIcon, commonDialogAdIconCardView, commonDialogAdImage, commonDialogAdMediaView,
          commonDialogAdName, commonDialogCancel, commonDialogCancel3, commonDialogEditText,
          commonDialogErrText, commonDialogSure, commonDialogSure2, commonDialogSure3,
          commonDialogText, commonDialogTitle);
    }
    // Example: if commonDialogErrText is absent, id still holds R.id.commonDialogErrText. The
    // message then ends with its package:id/commonDialogErrText name, and the five later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
