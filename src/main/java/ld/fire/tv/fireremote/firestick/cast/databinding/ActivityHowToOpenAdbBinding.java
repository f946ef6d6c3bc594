/*
 * Wraps the views of the how-to-open-ADB screen as typed fields. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order, throws on the first one missing, and only
 * then builds the binding. getRoot returns the root the activity shows, and main and getRoot share
 * one object.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Holds the views of R.layout.activity_how_to_open_adb. The root carries the main id, so main is
 * the root itself.
 */
public final class ActivityHowToOpenAdbBinding implements ViewBinding {
  /**
   * The same object as main; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton appBarBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Num;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Num;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Num;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Num;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final PlayerView video;

  /**
   * Stores the references without checks. Being private, it is reached only through bind, once
   * every lookup has succeeded.
   */
  private ActivityHowToOpenAdbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton appBarBack,
      @NonNull ConstraintLayout main, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text1Num, @NonNull TextView text2, @NonNull TextView text2Num,
      @NonNull TextView text3, @NonNull TextView text3Num, @NonNull TextView text4,
      @NonNull TextView text4Num, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarBack = appBarBack;
    this.main = main;
    this.text = text;
    this.text1 = text1;
    this.text1Num = text1Num;
    this.text2 = text2;
    this.text2Num = text2Num;
    this.text3 = text3;
    this.text3Num = text3Num;
    this.text4 = text4;
    this.text4Num = text4Num;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToOpenAdbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached, and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToOpenAdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent is used only to shape layout params. The view joins it below, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_how_to_open_adb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToOpenAdbBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed. Lookups
    // search below the root only, so a root that is not a ViewGroup finds nothing and fails at
    // appBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarBack;
      AppCompatImageButton appBarBack = ViewBindings.findChildViewById(rootView, id);
      if (appBarBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never be the missing view. A root of another
      // type throws ClassCastException here instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if text2 and text4Num are
      // both absent, only text2 is named in the error.
      id = R.id.text1Num;
      TextView text1Num = ViewBindings.findChildViewById(rootView, id);
      if (text1Num == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Num;
      TextView text2Num = ViewBindings.findChildViewById(rootView, id);
      if (text2Num == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Num;
      TextView text3Num = ViewBindings.findChildViewById(rootView, id);
      if (text3Num == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Num;
      TextView text4Num = ViewBindings.findChildViewById(rootView, id);
      if (text4Num == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views. rootView, which passed the cast
      // at main, is the same object given for main.
      return new ActivityHowToOpenAdbBinding((ConstraintLayout) rootView, appBar, appBarBack, main,
          text, text1, text1Num, text2, text2Num, text3, text3Num, text4, text4Num, text5, text6,
          text7, video);
    }
    // id holds the failed lookup's id. getResourceName turns it into package:type/entry, giving
    // e.g. Missing required view with ID: ld.fire.tv.fireremote.firestick.cast:id/text5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
