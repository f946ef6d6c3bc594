/*
 * Wraps the two views of the keyboard screen, an image button and an edit text, as typed fields.
 * inflate ends in bind, which finds both by id, throws on the first one missing, and builds the
 * binding. getRoot returns the root.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Holds the views of R.layout.activity_keybord.
 */
public final class ActivityKeybordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton keybordActivityAppBarBack;

  @NonNull
  public final AppCompatEditText keybordActivityEdit;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Stores the found views unchecked; being private, it is called only from bind.
   */
  private ActivityKeybordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton keybordActivityAppBarBack,
      @NonNull AppCompatEditText keybordActivityEdit, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.keybordActivityAppBarBack = keybordActivityAppBarBack;
    this.keybordActivityEdit = keybordActivityEdit;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_keybord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeybordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    // Lookups search below the root only and stop at the first miss. For example, if
    // keybordActivityEdit is absent, id still holds its id for the message below.
    missingId: {
      id = R.id.keybordActivityAppBarBack;
      AppCompatImageButton keybordActivityAppBarBack = ViewBindings.findChildViewById(rootView, id);
      if (keybordActivityAppBarBack == null) {
        break missingId;
      }

      id = R.id.keybordActivityEdit;
      AppCompatEditText keybordActivityEdit = ViewBindings.findChildViewById(rootView, id);
      if (keybordActivityEdit == null) {
        break missingId;
      }

      // The root is cast for main instead of looked up, so main is never missing. A root that is
      // not a ConstraintLayout throws ClassCastException here, once both lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityKeybordBinding((ConstraintLayout) rootView, keybordActivityAppBarBack,
          keybordActivityEdit, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
