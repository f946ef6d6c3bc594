/*
 * Binds the activity_subscribe_splash layout, whose root ConstraintLayout is the only view
 * exposed; inflate creates the tree, and bind wraps it without any child lookups.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class ActivitySubscribeSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySubscribeSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_subscribe_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeSplashBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear message before the cast; a non-null view that is not a
    // ConstraintLayout fails instead with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView refer to the same root view; no child is searched for, so binding succeeds
    // for any ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySubscribeSplashBinding((ConstraintLayout) rootView, main);
  }
}
