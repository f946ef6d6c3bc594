/*
 * Holds direct references to the views of the activity_mirror2 layout, so callers can reach the
 * app bar, the three quality rows, the sound switch, the start button and the ad container without
 * looking them up again. Callers either use inflate, which builds the layout and hands the new
 * tree to bind, or call bind on a tree they already hold. bind resolves each required child by id
 * in a fixed order and builds the holder only if all of them are found; otherwise it throws.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Instances come only from bind, so every field of a non-null instance points at a view found
 * under the same root.
 */
public final class ActivityMirror2Binding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself rather than from a child lookup, so bind needs no id check for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppBarLayout mirrorActivityAppBar;

  @NonNull
  public final AppCompatImageButton mirrorActivityAppBarBack;

  @NonNull
  public final TextView mirrorActivityChooseQuality;

  /**
   * Typed as plain View because bind only needs the id to exist, and any view class placed under
   * that id fits the field.
   */
  @NonNull
  public final View mirrorActivityQualityBack;

  @NonNull
  public final TextView mirrorActivityQualityHigh;

  @NonNull
  public final View mirrorActivityQualityHighBack;

  @NonNull
  public final AppCompatImageView mirrorActivityQualityHighCheckBox;

  @NonNull
  public final TextView mirrorActivityQualityLow;

  @NonNull
  public final View mirrorActivityQualityLowBack;

  @NonNull
  public final AppCompatImageView mirrorActivityQualityLowCheckBox;

  @NonNull
  public final TextView mirrorActivityQualityMedium;

  @NonNull
  public final View mirrorActivityQualityMediumBack;

  @NonNull
  public final AppCompatImageView mirrorActivityQualityMediumCheckBox;

  @NonNull
  public final View mirrorActivitySoundBack;

  @NonNull
  public final AppCompatImageView mirrorActivitySoundSwitch;

  @NonNull
  public final AppCompatButton mirrorActivityStartMirror;

  /**
   * Required like every other field, so a layout without this container fails to bind.
   */
  @NonNull
  public final FrameLayout mirrorAd;

  /**
   * Private so that bind is the only way in; it stores its arguments without checks and relies on
   * bind having rejected null lookups.
   */
  private ActivityMirror2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull AppBarLayout mirrorActivityAppBar,
      @NonNull AppCompatImageButton mirrorActivityAppBarBack,
      @NonNull TextView mirrorActivityChooseQuality, @NonNull View mirrorActivityQualityBack,
      @NonNull TextView mirrorActivityQualityHigh, @NonNull View mirrorActivityQualityHighBack,
      @NonNull AppCompatImageView mirrorActivityQualityHighCheckBox,
      @NonNull TextView mirrorActivityQualityLow, @NonNull View mirrorActivityQualityLowBack,
      @NonNull AppCompatImageView mirrorActivityQualityLowCheckBox,
      @NonNull TextView mirrorActivityQualityMedium, @NonNull View mirrorActivityQualityMediumBack,
      @NonNull AppCompatImageView mirrorActivityQualityMediumCheckBox,
      @NonNull View mirrorActivitySoundBack, @NonNull AppCompatImageView mirrorActivitySoundSwitch,
      @NonNull AppCompatButton mirrorActivityStartMirror, @NonNull FrameLayout mirrorAd) {
    this.rootView = rootView;
    this.main = main;
    this.mirrorActivityAppBar = mirrorActivityAppBar;
    this.mirrorActivityAppBarBack = mirrorActivityAppBarBack;
    this.mirrorActivityChooseQuality = mirrorActivityChooseQuality;
    this.mirrorActivityQualityBack = mirrorActivityQualityBack;
    this.mirrorActivityQualityHigh = mirrorActivityQualityHigh;
    this.mirrorActivityQualityHighBack = mirrorActivityQualityHighBack;
    this.mirrorActivityQualityHighCheckBox = mirrorActivityQualityHighCheckBox;
    this.mirrorActivityQualityLow = mirrorActivityQualityLow;
    this.mirrorActivityQualityLowBack = mirrorActivityQualityLowBack;
    this.mirrorActivityQualityLowCheckBox = mirrorActivityQualityLowCheckBox;
    this.mirrorActivityQualityMedium = mirrorActivityQualityMedium;
    this.mirrorActivityQualityMediumBack = mirrorActivityQualityMediumBack;
    this.mirrorActivityQualityMediumCheckBox = mirrorActivityQualityMediumCheckBox;
    this.mirrorActivitySoundBack = mirrorActivitySoundBack;
    this.mirrorActivitySoundSwitch = mirrorActivitySoundSwitch;
    this.mirrorActivityStartMirror = mirrorActivityStartMirror;
    this.mirrorAd = mirrorAd;
  }

  /**
   * Returns the root stored by bind, the same object held in main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityMirror2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityMirror2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater derive the root's layout
    // parameters from parent. Because the view is added separately below, the returned view is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_mirror2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all seventeen required ids. The root
   * is cast first, so a root of another type fails with ClassCastException before any id is
   * checked.
   */
  @NonNull
  public static ActivityMirror2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first and then breaks out of this labeled block on null.
    // After a break, id therefore names the first missing view in lookup order. For example, if
    // the app bar exists but its back button does not, id holds R.id.mirrorActivityAppBarBack.
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mirrorActivityAppBar;
      // findChildViewById searches the descendants of rootView, so views nested inside the app bar
      // are found as well.
      AppBarLayout mirrorActivityAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityAppBar == null) {
        break missingId;
      }

      id = R.id.mirrorActivityAppBarBack;
      AppCompatImageButton mirrorActivityAppBarBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityAppBarBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivityChooseQuality;
      TextView mirrorActivityChooseQuality = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityChooseQuality == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityBack;
      View mirrorActivityQualityBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityHigh;
      TextView mirrorActivityQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityHigh == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityHighBack;
      View mirrorActivityQualityHighBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityHighBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityHighCheckBox;
      AppCompatImageView mirrorActivityQualityHighCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityHighCheckBox == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityLow;
      TextView mirrorActivityQualityLow = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityLow == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityLowBack;
      View mirrorActivityQualityLowBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityLowBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityLowCheckBox;
      AppCompatImageView mirrorActivityQualityLowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityLowCheckBox == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityMedium;
      TextView mirrorActivityQualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityMedium == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityMediumBack;
      View mirrorActivityQualityMediumBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityMediumBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivityQualityMediumCheckBox;
      AppCompatImageView mirrorActivityQualityMediumCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityQualityMediumCheckBox == null) {
        break missingId;
      }

      id = R.id.mirrorActivitySoundBack;
      View mirrorActivitySoundBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivitySoundBack == null) {
        break missingId;
      }

      id = R.id.mirrorActivitySoundSwitch;
      AppCompatImageView mirrorActivitySoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivitySoundSwitch == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStartMirror;
      AppCompatButton mirrorActivityStartMirror = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStartMirror == null) {
        break missingId;
      }

      id = R.id.mirrorAd;
      FrameLayout mirrorAd = ViewBindings.findChildViewById(rootView, id);
      if (mirrorAd == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root field
      // and is the same object as main.
      return new ActivityMirror2Binding((ConstraintLayout) rootView, main, mirrorActivityAppBar,
          mirrorActivityAppBarBack, mirrorActivityChooseQuality, mirrorActivityQualityBack,
          mirrorActivityQualityHigh, mirrorActivityQualityHighBack,
          mirrorActivityQualityHighCheckBox, mirrorActivityQualityLow, mirrorActivityQualityLowBack,
          mirrorActivityQualityLowCheckBox, mirrorActivityQualityMedium,
          mirrorActivityQualityMediumBack, mirrorActivityQualityMediumCheckBox,
          mirrorActivitySoundBack, mirrorActivitySoundSwitch, mirrorActivityStartMirror, mirrorAd);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
