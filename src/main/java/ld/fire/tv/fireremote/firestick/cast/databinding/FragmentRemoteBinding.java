/*
 * Holds typed references to the views of the fragment_remote layout, so calling code can reach
 * each one without its own lookups. Construction starts either from inflate, which inflates the
 * layout and then hands its root to bind, or from bind directly with a root the caller already
 * has. bind resolves every ID in a fixed order and throws on the first one that is absent. Only
 * when all are found does it call the private constructor, so a successfully built binding has
 * every field filled with a non-null view.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * [DataBinding相关 ViewBinding]
 */
public final class FragmentRemoteBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind obtains it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, and each is assigned once in the constructor, so they keep
   * pointing at the same view objects for the life of this binding.
   */
  @NonNull
  public final View fireTvRemoteConnectPoint;

  @NonNull
  public final FrameLayout fragmentRemoteAdFrame;

  /**
   * Declared as the Lottie library's view type; bind assigns the found view to this type without a
   * check, so the layout must declare that class under this ID.
   */
  @NonNull
  public final LottieAnimationView fragmentRemoteAdLottie;

  @NonNull
  public final AppCompatImageButton fragmentRemoteBack;

  @NonNull
  public final AppCompatImageButton fragmentRemoteBackward;

  @NonNull
  public final AppCompatImageView fragmentRemoteCast;

  @NonNull
  public final TextView fragmentRemoteConnect;

  @NonNull
  public final AppCompatImageButton fragmentRemoteForward;

  @NonNull
  public final AppCompatImageButton fragmentRemoteHome;

  @NonNull
  public final AppCompatImageButton fragmentRemoteMenu;

  @NonNull
  public final AppCompatImageButton fragmentRemoteMute;

  @NonNull
  public final AppCompatImageButton fragmentRemotePlay;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; bind builds it from
   * the view found under fragmentRemoteRoundMenuView, and its own views are reached through it.
   */
  @NonNull
  public final LayoutRemoteRemoteBinding fragmentRemoteRoundMenuView;

  @NonNull
  public final View fragmentRemoteRoundTouchView;

  @NonNull
  public final AppCompatImageButton fragmentRemoteSleep;

  @NonNull
  public final AppCompatImageButton fragmentRemoteStateChange;

  @NonNull
  public final AppCompatImageButton fragmentRemoteStateKeybord;

  @NonNull
  public final AppCompatImageView fragmentRemoteSubscribe;

  /**
   * Separate from rootView: bind finds this ConstraintLayout beneath the root by ID, while
   * rootView is the root itself.
   */
  @NonNull
  public final ConstraintLayout fragmentRemoteView;

  @NonNull
  public final AppCompatImageButton fragmentRemoteVolAdd;

  @NonNull
  public final AppCompatImageButton fragmentRemoteVolDel;

  /**
   * The numbering starts at 2 and runs through 9; each of these is looked up and required by bind
   * like the other fields.
   */
  @NonNull
  public final View spaceView2;

  @NonNull
  public final View spaceView3;

  @NonNull
  public final View spaceView4;

  @NonNull
  public final View spaceView5;

  @NonNull
  public final View spaceView6;

  @NonNull
  public final View spaceView7;

  @NonNull
  public final View spaceView8;

  @NonNull
  public final View spaceView9;

  /**
   * Private, so bind is the only path that builds an instance; it copies each argument into its
   * field without checks and relies on bind having rejected nulls.
   */
  private FragmentRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fireTvRemoteConnectPoint, @NonNull FrameLayout fragmentRemoteAdFrame,
      @NonNull LottieAnimationView fragmentRemoteAdLottie,
      @NonNull AppCompatImageButton fragmentRemoteBack,
      @NonNull AppCompatImageButton fragmentRemoteBackward,
      @NonNull AppCompatImageView fragmentRemoteCast, @NonNull TextView fragmentRemoteConnect,
      @NonNull AppCompatImageButton fragmentRemoteForward,
      @NonNull AppCompatImageButton fragmentRemoteHome,
      @NonNull AppCompatImageButton fragmentRemoteMenu,
      @NonNull AppCompatImageButton fragmentRemoteMute,
      @NonNull AppCompatImageButton fragmentRemotePlay,
      @NonNull LayoutRemoteRemoteBinding fragmentRemoteRoundMenuView,
      @NonNull View fragmentRemoteRoundTouchView,
      @NonNull AppCompatImageButton fragmentRemoteSleep,
      @NonNull AppCompatImageButton fragmentRemoteStateChange,
      @NonNull AppCompatImageButton fragmentRemoteStateKeybord,
      @NonNull AppCompatImageView fragmentRemoteSubscribe,
      @NonNull ConstraintLayout fragmentRemoteView, @NonNull AppCompatImageButton fragmentRemoteVolAdd,
      @NonNull AppCompatImageButton fragmentRemoteVolDel, @NonNull View spaceView2,
      @NonNull View spaceView3, @NonNull View spaceView4, @NonNull View spaceView5,
      @NonNull View spaceView6, @NonNull View spaceView7, @NonNull View spaceView8,
      @NonNull View spaceView9) {
    this.rootView = rootView;
    this.fireTvRemoteConnectPoint = fireTvRemoteConnectPoint;
    this.fragmentRemoteAdFrame = fragmentRemoteAdFrame;
    this.fragmentRemoteAdLottie = fragmentRemoteAdLottie;
    this.fragmentRemoteBack = fragmentRemoteBack;
    this.fragmentRemoteBackward = fragmentRemoteBackward;
    this.fragmentRemoteCast = fragmentRemoteCast;
    this.fragmentRemoteConnect = fragmentRemoteConnect;
    this.fragmentRemoteForward = fragmentRemoteForward;
    this.fragmentRemoteHome = fragmentRemoteHome;
    this.fragmentRemoteMenu = fragmentRemoteMenu;
    this.fragmentRemoteMute = fragmentRemoteMute;
    this.fragmentRemotePlay = fragmentRemotePlay;
    this.fragmentRemoteRoundMenuView = fragmentRemoteRoundMenuView;
    this.fragmentRemoteRoundTouchView = fragmentRemoteRoundTouchView;
    this.fragmentRemoteSleep = fragmentRemoteSleep;
    this.fragmentRemoteStateChange = fragmentRemoteStateChange;
    this.fragmentRemoteStateKeybord = fragmentRemoteStateKeybord;
    this.fragmentRemoteSubscribe = fragmentRemoteSubscribe;
    this.fragmentRemoteView = fragmentRemoteView;
    this.fragmentRemoteVolAdd = fragmentRemoteVolAdd;
    this.fragmentRemoteVolDel = fragmentRemoteVolDel;
    this.spaceView2 = spaceView2;
    this.spaceView3 = spaceView3;
    this.spaceView4 = spaceView4;
    this.spaceView5 = spaceView5;
    this.spaceView6 = spaceView6;
    this.spaceView7 = spaceView7;
    this.spaceView8 = spaceView8;
    this.spaceView9 = spaceView9;
  }

  /**
   * Returns the same view given to bind, which for inflate is the freshly inflated layout root
   * rather than the optional parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked for it, because LayoutInflater
    // returns the parent instead of the new view when it attaches; adding the root by hand keeps
    // root pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_remote, parent, false);
    // With a null parent and false, the layout is inflated without parent layout params, and
    // nothing is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, so a caller of inflate sees the same
    // NullPointerException that bind would raise.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a fragment_remote-shaped hierarchy; views are searched
   * beneath it, and it is cast to ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; it is assigned before each lookup so that, on
    // failure, it still names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path with a single break, instead of nesting checks or returning early.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.fire_tv_remote_connect_point;
      View fireTvRemoteConnectPoint = ViewBindings.findChildViewById(rootView, id);
      if (fireTvRemoteConnectPoint == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteAdFrame;
      FrameLayout fragmentRemoteAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteAdFrame == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteAdLottie;
      // The result of findChildViewById is generic, so it is assigned to the declared type here; a
      // view of another class under this ID would fail with a ClassCastException, not the
      // missing-ID error.
      LottieAnimationView fragmentRemoteAdLottie = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteAdLottie == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteBack;
      AppCompatImageButton fragmentRemoteBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteBack == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteBackward;
      AppCompatImageButton fragmentRemoteBackward = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteBackward == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteCast;
      AppCompatImageView fragmentRemoteCast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteCast == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteConnect;
      TextView fragmentRemoteConnect = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteConnect == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteForward;
      AppCompatImageButton fragmentRemoteForward = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteForward == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteHome;
      AppCompatImageButton fragmentRemoteHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteHome == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteMenu;
      AppCompatImageButton fragmentRemoteMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteMenu == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteMute;
      AppCompatImageButton fragmentRemoteMute = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteMute == null) {
        break missingId;
      }

      id = R.id.fragmentRemotePlay;
      AppCompatImageButton fragmentRemotePlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemotePlay == null) {
        break missingId;
      }

      // Looked up as a plain View first, so that the null check can produce the same missing-ID
      // error as the others before the nested binding is built.
      id = R.id.fragmentRemoteRoundMenuView;
      View fragmentRemoteRoundMenuView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteRoundMenuView == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind; if a view inside that included layout is
      // missing, the exception comes from there and this method does not continue.
      LayoutRemoteRemoteBinding binding_fragmentRemoteRoundMenuView = LayoutRemoteRemoteBinding.bind(fragmentRemoteRoundMenuView);

      // Resolution continues only after the nested binding succeeded, so a failure inside the
      // included layout stops the remaining lookups.
      id = R.id.fragmentRemoteRoundTouchView;
      View fragmentRemoteRoundTouchView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteRoundTouchView == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteSleep;
      AppCompatImageButton fragmentRemoteSleep = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteSleep == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteStateChange;
      AppCompatImageButton fragmentRemoteStateChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteStateChange == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteStateKeybord;
      AppCompatImageButton fragmentRemoteStateKeybord = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteStateKeybord == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteSubscribe;
      AppCompatImageView fragmentRemoteSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteSubscribe == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteView;
      ConstraintLayout fragmentRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteView == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteVolAdd;
      AppCompatImageButton fragmentRemoteVolAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteVolAdd == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteVolDel;
      AppCompatImageButton fragmentRemoteVolDel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteVolDel == null) {
        break missingId;
      }

      // From here to the end, the lookups follow the same rule: each spaceView ID must be present,
      // or the block is left with id set to that ID.
      id = R.id.spaceView2;
      View spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.spaceView3;
      View spaceView3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView3 == null) {
        break missingId;
      }

      id = R.id.spaceView4;
      View spaceView4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView4 == null) {
        break missingId;
      }

      id = R.id.spaceView5;
      View spaceView5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView5 == null) {
        break missingId;
      }

      id = R.id.spaceView6;
      View spaceView6 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView6 == null) {
        break missingId;
      }

      id = R.id.spaceView7;
      View spaceView7 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView7 == null) {
        break missingId;
      }

      id = R.id.spaceView8;
      View spaceView8 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView8 == null) {
        break missingId;
      }

      id = R.id.spaceView9;
      View spaceView9 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the
      // constructor's non-null annotations hold.
      return new FragmentRemoteBinding((ConstraintLayout) rootView, fireTvRemoteConnectPoint,
          fragmentRemoteAdFrame, fragmentRemoteAdLottie, fragmentRemoteBack, fragmentRemoteBackward,
          fragmentRemoteCast, fragmentRemoteConnect, fragmentRemoteForward, fragmentRemoteHome,
          fragmentRemoteMenu, fragmentRemoteMute, fragmentRemotePlay, binding_fragmentRemoteRoundMenuView,
          fragmentRemoteRoundTouchView, fragmentRemoteSleep, fragmentRemoteStateChange, fragmentRemoteStateKeybord,
          fragmentRemoteSubscribe, fragmentRemoteView, fragmentRemoteVolAdd, fragmentRemoteVolDel,
          spaceView2, spaceView3, spaceView4, spaceView5, spaceView6, spaceView7, spaceView8,
          spaceView9);
    }
    // Turns the numeric ID left in id into a resource name in package:type/entry form; for
    // example, if fragmentRemoteMute were absent, the name would end in id/fragmentRemoteMute.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries the resource name,
    // so the failing ID can be read from the log without mapping numbers back to names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
