/*
 * Binds the activity_fire_tvmirror_cast layout's views to typed final fields: two images, an
 * AppBarLayout and a back image button, a button, three text views, three plain View markers and
 * the root ConstraintLayout. Callers get an instance from either inflate method, both of which
 * finish in bind, or by calling bind on an existing hierarchy. bind resolves eleven child ids in
 * order and builds the binding only when all of them are found. The first missing id ends in a
 * NullPointerException carrying its resource name.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds references only; because the constructor is private, every instance has passed the null
 * checks in bind.
 */
public final class ActivityFireTvmirrorCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fireTvMirror1;

  @NonNull
  public final AppCompatImageView fireTvMirror2;

  /**
   * Same object as rootView; both come from casting the view that is passed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The app bar and its back button are looked up separately from the root, so the button only has
   * to be a descendant of the root somewhere in the tree, not a direct child of it.
   */
  @NonNull
  public final AppBarLayout mirrorActivityAppBar;

  @NonNull
  public final AppCompatImageButton mirrorActivityAppBarBack;

  @NonNull
  public final AppCompatButton mirrorActivityStartMirror;

  @NonNull
  public final TextView mirrorActivityStep1Content;

  @NonNull
  public final TextView mirrorActivityStep2Content;

  @NonNull
  public final TextView mirrorActivityStep3Content;

  /**
   * The three step markers are declared as plain View, so any view type with these ids satisfies
   * bind and no narrower cast applies.
   */
  @NonNull
  public final View mirrorActivityStepPoint1;

  @NonNull
  public final View mirrorActivityStepPoint2;

  @NonNull
  public final View mirrorActivityStepPoint3;

  /**
   * Stores each reference unchanged; it can be reached only through bind, so no argument is null
   * when it gets here.
   */
  private ActivityFireTvmirrorCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fireTvMirror1, @NonNull AppCompatImageView fireTvMirror2,
      @NonNull ConstraintLayout main, @NonNull AppBarLayout mirrorActivityAppBar,
      @NonNull AppCompatImageButton mirrorActivityAppBarBack,
      @NonNull AppCompatButton mirrorActivityStartMirror,
      @NonNull TextView mirrorActivityStep1Content, @NonNull TextView mirrorActivityStep2Content,
      @NonNull TextView mirrorActivityStep3Content, @NonNull View mirrorActivityStepPoint1,
      @NonNull View mirrorActivityStepPoint2, @NonNull View mirrorActivityStepPoint3) {
    this.rootView = rootView;
    this.fireTvMirror1 = fireTvMirror1;
    this.fireTvMirror2 = fireTvMirror2;
    this.main = main;
    this.mirrorActivityAppBar = mirrorActivityAppBar;
    this.mirrorActivityAppBarBack = mirrorActivityAppBarBack;
    this.mirrorActivityStartMirror = mirrorActivityStartMirror;
    this.mirrorActivityStep1Content = mirrorActivityStep1Content;
    this.mirrorActivityStep2Content = mirrorActivityStep2Content;
    this.mirrorActivityStep3Content = mirrorActivityStep3Content;
    this.mirrorActivityStepPoint1 = mirrorActivityStepPoint1;
    this.mirrorActivityStepPoint2 = mirrorActivityStepPoint2;
    this.mirrorActivityStepPoint3 = mirrorActivityStepPoint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not applied against any
   * container, and the caller attaches the root.
   */
  @NonNull
  public static ActivityFireTvmirrorCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout parameters, with attach always false, and adds the root itself
   * when attachToParent is true. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ActivityFireTvmirrorCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fire_tvmirror_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after both image lookups succeed, so a
   * missing image is reported before a wrong root type.
   */
  @NonNull
  public static ActivityFireTvmirrorCastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fire_tv_mirror_1;
      AppCompatImageView fireTvMirror1 = ViewBindings.findChildViewById(rootView, id);
      if (fireTvMirror1 == null) {
        break missingId;
      }

      id = R.id.fire_tv_mirror_2;
      AppCompatImageView fireTvMirror2 = ViewBindings.findChildViewById(rootView, id);
      if (fireTvMirror2 == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups continue in field order. id is reassigned before each one so the error path names
      // the view that failed. For example, a layout without the back button reports
      // R.id.mirrorActivityAppBarBack even if later views are also missing.
      id = R.id.mirrorActivityAppBar;
      AppBarLayout mirrorActivityAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityAppBar == null) {
        break missingId;
      }

      id = R.id.mirrorActivityAppBarBack;
      AppCompatImageButton mirrorActivityAppBarBack = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityAppBarBack == null) {
        break missingId;
      }

      // The declared local type fixes the cast on the generic result, so a view with this id that
      // is not an AppCompatButton throws a ClassCastException here rather than being reported as
      // missing.
      id = R.id.mirrorActivityStartMirror;
      AppCompatButton mirrorActivityStartMirror = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStartMirror == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStep1Content;
      TextView mirrorActivityStep1Content = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStep1Content == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStep2Content;
      TextView mirrorActivityStep2Content = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStep2Content == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStep3Content;
      TextView mirrorActivityStep3Content = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStep3Content == null) {
        break missingId;
      }

      // The step markers are checked last, so a layout missing both a step text and a marker
      // reports the text.
      id = R.id.mirrorActivityStepPoint1;
      View mirrorActivityStepPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStepPoint1 == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStepPoint2;
      View mirrorActivityStepPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStepPoint2 == null) {
        break missingId;
      }

      id = R.id.mirrorActivityStepPoint3;
      View mirrorActivityStepPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (mirrorActivityStepPoint3 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views; rootView is cast again
      // and so matches main.
      return new ActivityFireTvmirrorCastBinding((ConstraintLayout) rootView, fireTvMirror1,
          fireTvMirror2, main, mirrorActivityAppBar, mirrorActivityAppBarBack,
          mirrorActivityStartMirror, mirrorActivityStep1Content, mirrorActivityStep2Content,
          mirrorActivityStep3Content, mirrorActivityStepPoint1, mirrorActivityStepPoint2,
          mirrorActivityStepPoint3);
    }
    // Converts the numeric id into its resource name for the message; an id with no name would
    // make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
