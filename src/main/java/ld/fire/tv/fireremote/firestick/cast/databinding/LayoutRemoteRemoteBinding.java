/*
 * Binds the direction pad layout, giving typed references to four arrow images, an OK image and a
 * plain centre view under a ConstraintLayout root. Either inflate overload builds the pad and
 * hands it to bind. bind resolves the six ids in order and constructs the binding only after all
 * of them are found. Every field is final and non-null, so code using the binding needs no null
 * checks on the pad views.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * The round direction pad of R.layout.layout_remote_remote. The four arrows and OK show a pressed
 * state through isSelected.
 */
public final class LayoutRemoteRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View rather than an image type, so bind accepts any view class carrying the
   * fragmentRemoteCenter id.
   */
  @NonNull
  public final View fragmentRemoteCenter;

  @NonNull
  public final AppCompatImageView fragmentRemoteDown;

  @NonNull
  public final AppCompatImageView fragmentRemoteLeft;

  @NonNull
  public final AppCompatImageView fragmentRemoteOK;

  @NonNull
  public final AppCompatImageView fragmentRemoteRight;

  @NonNull
  public final AppCompatImageView fragmentRemoteUp;

  private LayoutRemoteRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fragmentRemoteCenter, @NonNull AppCompatImageView fragmentRemoteDown,
      @NonNull AppCompatImageView fragmentRemoteLeft, @NonNull AppCompatImageView fragmentRemoteOK,
      @NonNull AppCompatImageView fragmentRemoteRight,
      @NonNull AppCompatImageView fragmentRemoteUp) {
    this.rootView = rootView;
    this.fragmentRemoteCenter = fragmentRemoteCenter;
    this.fragmentRemoteDown = fragmentRemoteDown;
    this.fragmentRemoteLeft = fragmentRemoteLeft;
    this.fragmentRemoteOK = fragmentRemoteOK;
    this.fragmentRemoteRight = fragmentRemoteRight;
    this.fragmentRemoteUp = fragmentRemoteUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoteRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the pad root's layout attributes are not turned into layout params. Use
    // the three-argument overload with the real container when sizing matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; with true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_remote_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoteRemoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      // Lookups start with the centre view and then go down, left, OK, right, up. That order
      // decides which id is reported when more than one is missing.
      id = R.id.fragmentRemoteCenter;
      View fragmentRemoteCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteCenter == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteDown;
      AppCompatImageView fragmentRemoteDown = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteDown == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteLeft;
      AppCompatImageView fragmentRemoteLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteLeft == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteOK;
      AppCompatImageView fragmentRemoteOK = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteOK == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteRight;
      AppCompatImageView fragmentRemoteRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteRight == null) {
        break missingId;
      }

      id = R.id.fragmentRemoteUp;
      AppCompatImageView fragmentRemoteUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRemoteUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new LayoutRemoteRemoteBinding((ConstraintLayout) rootView, fragmentRemoteCenter,
          fragmentRemoteDown, fragmentRemoteLeft, fragmentRemoteOK, fragmentRemoteRight,
          fragmentRemoteUp);
    }
    // The resource name makes the message point to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
