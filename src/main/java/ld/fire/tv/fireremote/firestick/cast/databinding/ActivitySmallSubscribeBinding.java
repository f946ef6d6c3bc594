/*
 * Holds references to the views of the activity_small_subscribe layout: a close button, five
 * subscription images, the subscribe button with its loading image, the discount text with its
 * image, and a title image. inflate builds the tree and passes it to bind. bind looks up each
 * required id in turn and builds the holder only when all are present; otherwise it throws, naming
 * the first missing id.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Every view field is final and set once in the private constructor, so an instance keeps pointing
 * at the views of the tree it was bound to.
 */
public final class ActivitySmallSubscribeBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView subscribe1;

  @NonNull
  public final AppCompatImageView subscribe2;

  @NonNull
  public final AppCompatImageView subscribe3;

  @NonNull
  public final AppCompatImageView subscribe4;

  @NonNull
  public final AppCompatImageView subscribe5;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final AppCompatImageView subscribeButtonLoading;

  @NonNull
  public final TextView subscribeDiscount;

  @NonNull
  public final AppCompatImageView subscribeDiscountFire;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Private so that bind is the only way in; it stores its arguments without checks and relies on
   * bind having rejected null lookups.
   */
  private ActivitySmallSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton close, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView subscribe1, @NonNull AppCompatImageView subscribe2,
      @NonNull AppCompatImageView subscribe3, @NonNull AppCompatImageView subscribe4,
      @NonNull AppCompatImageView subscribe5, @NonNull TextView subscribeButton,
      @NonNull AppCompatImageView subscribeButtonLoading, @NonNull TextView subscribeDiscount,
      @NonNull AppCompatImageView subscribeDiscountFire, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
    this.subscribe1 = subscribe1;
    this.subscribe2 = subscribe2;
    this.subscribe3 = subscribe3;
    this.subscribe4 = subscribe4;
    this.subscribe5 = subscribe5;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonLoading = subscribeButtonLoading;
    this.subscribeDiscount = subscribeDiscount;
    this.subscribeDiscountFire = subscribeDiscountFire;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySmallSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySmallSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters derived from parent
    // while keeping the returned view as the inflated root; the view is added only when asked
    // below.
    View root = inflater.inflate(R.layout.activity_small_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the mirror binding, this one looks up close before casting the root. A root of the
   * wrong type that also lacks close therefore fails with the missing-view exception rather than
   * ClassCastException.
   */
  @NonNull
  public static ActivitySmallSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the first view that was not
    // found; for example, if subscribe1 through subscribe3 exist but subscribe4 does not, the
    // message names subscribe4.
    missingId: {
      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.subscribe1;
      AppCompatImageView subscribe1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe1 == null) {
        break missingId;
      }

      id = R.id.subscribe2;
      AppCompatImageView subscribe2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe2 == null) {
        break missingId;
      }

      id = R.id.subscribe3;
      AppCompatImageView subscribe3 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe3 == null) {
        break missingId;
      }

      id = R.id.subscribe4;
      AppCompatImageView subscribe4 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe4 == null) {
        break missingId;
      }

      id = R.id.subscribe5;
      AppCompatImageView subscribe5 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe5 == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribeButtonLoading;
      AppCompatImageView subscribeButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonLoading == null) {
        break missingId;
      }

      id = R.id.subscribeDiscount;
      TextView subscribeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscount == null) {
        break missingId;
      }

      id = R.id.subscribeDiscountFire;
      AppCompatImageView subscribeDiscountFire = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountFire == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups succeeded; the root is cast again for the private
      // field and is the same object as main.
      return new ActivitySmallSubscribeBinding((ConstraintLayout) rootView, close, main, subscribe1,
          subscribe2, subscribe3, subscribe4, subscribe5, subscribeButton, subscribeButtonLoading,
          subscribeDiscount, subscribeDiscountFire, title);
    }
    // Resolves the failing id to its full resource name for the message; an id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
