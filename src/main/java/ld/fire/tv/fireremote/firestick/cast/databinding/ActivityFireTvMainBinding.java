/*
 * Binds the views of the activity_fire_tv_main layout to typed final fields so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated hierarchy straight to
 * bind. bind casts the root, resolves eighteen child ids in a fixed order and builds an instance
 * only when every one of them is found. The first missing id ends the search with a
 * NullPointerException that names that id's resource. The private root and the public main field
 * hold the same ConstraintLayout, which getRoot returns.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Every field is final and set once by the private constructor, so an instance never changes after
 * bind creates it.
 */
public final class ActivityFireTvMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as main, because bind derives both from
   * casts of the one view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root that holds the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Looked up by R.id.main_activity_bottom; bind requires it, so a layout without that id makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout mainActivityBottom;

  /**
   * Cast, channel, remote and settings each add the same group of four views: a LinearLayout
   * container, an AppCompatImageView, and a select and an unselect ShapeTextView. bind requires
   * all sixteen of them.
   */
  @NonNull
  public final LinearLayout mainActivityCast;

  @NonNull
  public final AppCompatImageView mainActivityCastImg;

  @NonNull
  public final ShapeTextView mainActivityCastSelectText;

  @NonNull
  public final ShapeTextView mainActivityCastUnselectText;

  @NonNull
  public final LinearLayout mainActivityChannel;

  @NonNull
  public final AppCompatImageView mainActivityChannelImg;

  @NonNull
  public final ShapeTextView mainActivityChannelSelectText;

  @NonNull
  public final ShapeTextView mainActivityChannelUnselectText;

  /**
   * Resolved from R.id.main_activity_navigation. A view of another type with that id fails at the
   * typed assignment in bind with a ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final FragmentContainerView mainActivityNavigation;

  @NonNull
  public final LinearLayout mainActivityRemote;

  @NonNull
  public final AppCompatImageView mainActivityRemoteImg;

  @NonNull
  public final ShapeTextView mainActivityRemoteSelectText;

  @NonNull
  public final ShapeTextView mainActivityRemoteUnselectText;

  @NonNull
  public final LinearLayout mainActivitySettings;

  @NonNull
  public final AppCompatImageView mainActivitySettingsImg;

  @NonNull
  public final ShapeTextView mainActivitySettingsSelectText;

  @NonNull
  public final ShapeTextView mainActivitySettingsUnselectText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor only stores references and does no lookups.
   */
  private ActivityFireTvMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout mainActivityBottom,
      @NonNull LinearLayout mainActivityCast, @NonNull AppCompatImageView mainActivityCastImg,
      @NonNull ShapeTextView mainActivityCastSelectText,
      @NonNull ShapeTextView mainActivityCastUnselectText,
      @NonNull LinearLayout mainActivityChannel, @NonNull AppCompatImageView mainActivityChannelImg,
      @NonNull ShapeTextView mainActivityChannelSelectText,
      @NonNull ShapeTextView mainActivityChannelUnselectText,
      @NonNull FragmentContainerView mainActivityNavigation,
      @NonNull LinearLayout mainActivityRemote, @NonNull AppCompatImageView mainActivityRemoteImg,
      @NonNull ShapeTextView mainActivityRemoteSelectText,
      @NonNull ShapeTextView mainActivityRemoteUnselectText,
      @NonNull LinearLayout mainActivitySettings,
      @NonNull AppCompatImageView mainActivitySettingsImg,
      @NonNull ShapeTextView mainActivitySettingsSelectText,
      @NonNull ShapeTextView mainActivitySettingsUnselectText) {
    this.rootView = rootView;
    this.main = main;
    this.mainActivityBottom = mainActivityBottom;
    this.mainActivityCast = mainActivityCast;
    this.mainActivityCastImg = mainActivityCastImg;
    this.mainActivityCastSelectText = mainActivityCastSelectText;
    this.mainActivityCastUnselectText = mainActivityCastUnselectText;
    this.mainActivityChannel = mainActivityChannel;
    this.mainActivityChannelImg = mainActivityChannelImg;
    this.mainActivityChannelSelectText = mainActivityChannelSelectText;
    this.mainActivityChannelUnselectText = mainActivityChannelUnselectText;
    this.mainActivityNavigation = mainActivityNavigation;
    this.mainActivityRemote = mainActivityRemote;
    this.mainActivityRemoteImg = mainActivityRemoteImg;
    this.mainActivityRemoteSelectText = mainActivityRemoteSelectText;
    this.mainActivityRemoteUnselectText = mainActivityRemoteUnselectText;
    this.mainActivitySettings = mainActivitySettings;
    this.mainActivitySettingsImg = mainActivitySettingsImg;
    this.mainActivitySettingsSelectText = mainActivitySettingsSelectText;
    this.mainActivitySettingsUnselectText = mainActivitySettingsUnselectText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFireTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and always with attach set to false,
   * then adds the root itself when asked. Because of this, bind always receives the layout's own
   * root and never the parent, which an attaching inflate would return.
   */
  @NonNull
  public static ActivityFireTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fire_tv_main, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches the layout, whether it was inflated here or
   * elsewhere. rootView must be a ConstraintLayout, or the cast below throws a ClassCastException.
   */
  @NonNull
  public static ActivityFireTvMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful lookup falls through to the next one. Any null jumps past the return to the
    // throw below, and id still holds the id that failed.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when every child exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is assigned before each lookup so the error path can name the exact view that was
      // absent. For example, if mainActivityCastImg is missing, id equals R.id.mainActivityCastImg
      // when the break runs, and the two earlier views have already passed.
      id = R.id.main_activity_bottom;
      // findChildViewById searches the root's descendants, and the declared type of the local
      // variable fixes the cast. A matching id on a view of another type therefore throws a
      // ClassCastException here instead of returning null.
      LinearLayout mainActivityBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottom == null) {
        break missingId;
      }

      id = R.id.mainActivityCast;
      LinearLayout mainActivityCast = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCast == null) {
        break missingId;
      }

      id = R.id.mainActivityCastImg;
      AppCompatImageView mainActivityCastImg = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCastImg == null) {
        break missingId;
      }

      id = R.id.mainActivityCastSelectText;
      ShapeTextView mainActivityCastSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCastSelectText == null) {
        break missingId;
      }

      id = R.id.mainActivityCastUnselectText;
      ShapeTextView mainActivityCastUnselectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCastUnselectText == null) {
        break missingId;
      }

      id = R.id.mainActivityChannel;
      LinearLayout mainActivityChannel = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityChannel == null) {
        break missingId;
      }

      id = R.id.mainActivityChannelImg;
      AppCompatImageView mainActivityChannelImg = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityChannelImg == null) {
        break missingId;
      }

      id = R.id.mainActivityChannelSelectText;
      ShapeTextView mainActivityChannelSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityChannelSelectText == null) {
        break missingId;
      }

      id = R.id.mainActivityChannelUnselectText;
      ShapeTextView mainActivityChannelUnselectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityChannelUnselectText == null) {
        break missingId;
      }

      id = R.id.main_activity_navigation;
      FragmentContainerView mainActivityNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityNavigation == null) {
        break missingId;
      }

      id = R.id.mainActivityRemote;
      LinearLayout mainActivityRemote = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityRemote == null) {
        break missingId;
      }

      id = R.id.mainActivityRemoteImg;
      AppCompatImageView mainActivityRemoteImg = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityRemoteImg == null) {
        break missingId;
      }

      id = R.id.mainActivityRemoteSelectText;
      ShapeTextView mainActivityRemoteSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityRemoteSelectText == null) {
        break missingId;
      }

      id = R.id.mainActivityRemoteUnselectText;
      ShapeTextView mainActivityRemoteUnselectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityRemoteUnselectText == null) {
        break missingId;
      }

      id = R.id.mainActivitySettings;
      LinearLayout mainActivitySettings = ViewBindings.findChildViewById(rootView, id);
      if (mainActivitySettings == null) {
        break missingId;
      }

      id = R.id.mainActivitySettingsImg;
      AppCompatImageView mainActivitySettingsImg = ViewBindings.findChildViewById(rootView, id);
      if (mainActivitySettingsImg == null) {
        break missingId;
      }

      id = R.id.mainActivitySettingsSelectText;
      ShapeTextView mainActivitySettingsSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivitySettingsSelectText == null) {
        break missingId;
      }

      id = R.id.mainActivitySettingsUnselectText;
      ShapeTextView mainActivitySettingsUnselectText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivitySettingsUnselectText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. rootView is cast again for the
      // first argument, which gives the same object as main.
      return new ActivityFireTvMainBinding((ConstraintLayout) rootView, main, mainActivityBottom,
          mainActivityCast, mainActivityCastImg, mainActivityCastSelectText,
          mainActivityCastUnselectText, mainActivityChannel, mainActivityChannelImg,
          mainActivityChannelSelectText, mainActivityChannelUnselectText, mainActivityNavigation,
          mainActivityRemote, mainActivityRemoteImg, mainActivityRemoteSelectText,
          mainActivityRemoteUnselectText, mainActivitySettings, mainActivitySettingsImg,
          mainActivitySettingsSelectText, mainActivitySettingsUnselectText);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message; an id with no name would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported and later ids are never checked, so restoring one view
    // can expose the next missing one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
