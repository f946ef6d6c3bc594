/*
 * Wraps the views of the introductory screen, including a nested binding for the included sub
 * page. bind finds each child by id in a fixed order, binds the sub view through
 * IntroductorySubLayoutBinding, and throws on the first missing view. inflate always ends in bind,
 * and getRoot returns the root the activity shows.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Holds the views of R.layout.activity_introductory. The included purchase page is wrapped in its
 * own IntroductorySubLayoutBinding.
 */
public final class ActivityIntroductoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout bottomAd;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout fullscreenAd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final View point;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  /**
   * Holds the nested binding made from the sub view, not the view itself.
   */
  @NonNull
  public final IntroductorySubLayoutBinding sub;

  @NonNull
  public final TextView title;

  /**
   * Takes the views already found and stores them unchecked; bind is its only caller.
   */
  private ActivityIntroductoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout bottomAd, @NonNull TextView content,
      @NonNull FrameLayout fullscreenAd, @NonNull ConstraintLayout main,
      @NonNull AppCompatButton next, @NonNull View point, @NonNull View point2,
      @NonNull View point3, @NonNull IntroductorySubLayoutBinding sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottomAd = bottomAd;
    this.content = content;
    this.fullscreenAd = fullscreenAd;
    this.main = main;
    this.next = next;
    this.point = point;
    this.point2 = point2;
    this.point3 = point3;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give the root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true: the parent shapes layout params, then
    // addView attaches the view below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_introductory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    // A break leaves id at the lookup that failed. Lookups search below the root only, so a root
    // that is not a ViewGroup fails at the first one, back.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomAd;
      FrameLayout bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fullscreenAd;
      FrameLayout fullscreenAd = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenAd == null) {
        break missingId;
      }

      // The root is cast to serve as main, so main can't be missing. A root of another type throws
      // ClassCastException here, after back through fullscreenAd were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.sub;
      // The sub view is found by the include's id like any other child. Only after it is non-null
      // is it handed to IntroductorySubLayoutBinding.bind, and title is looked up after that call
      // returns.
      View sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }
      IntroductorySubLayoutBinding binding_sub = IntroductorySubLayoutBinding.bind(sub);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityIntroductoryBinding((ConstraintLayout) rootView, back, bottomAd, content,
          fullscreenAd, main, next, point, point2, point3, binding_sub, title);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing title is reported as
    // ld.fire.tv.fireremote.firestick.cast:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
