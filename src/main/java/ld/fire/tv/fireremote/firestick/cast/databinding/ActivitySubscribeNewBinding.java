/*
 * Binds the activity_subscribe_new layout. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and stores the
 * results in final public fields. Two of the children are wrapped in their own
 * ItemSubscribeSkuBinding objects, and the root itself serves as both rootView and main. The first
 * id not found stops the lookups and raises a NullPointerException naming that id's resource, so
 * any instance that is built holds a non-null reference for every looked-up view.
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

import com.zhpan.bannerview.BannerViewPager;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Holds direct references to the views of one inflated subscribe screen; the fields are final, so
 * each newly inflated tree needs a new instance.
 */
public final class ActivitySubscribeNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fireTvSubscribe5;

  @NonNull
  public final TextView fireTvSubscribeCancelAnytime;

  @NonNull
  public final BannerViewPager imageRecycler;

  /**
   * Cast from the root view in bind rather than looked up, so it is identical to rootView and to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageButton subscribeBack;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final AppCompatImageView subscribeButtonLoading;

  @NonNull
  public final TextView subscribeDivide2;

  @NonNull
  public final TextView subscribeHint;

  /**
   * Nested binding built from the child found under this id; the views inside it are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ItemSubscribeSkuBinding subscribeLifeTime;

  @NonNull
  public final TextView subscribeLifeTimeDiscount;

  @NonNull
  public final ItemSubscribeSkuBinding subscribeMonthly;

  /**
   * subscribeOk1 through subscribeOk6 are six separate lookups; each must be present, or bind
   * fails on the first absent one in numeric order.
   */
  @NonNull
  public final AppCompatImageView subscribeOk1;

  @NonNull
  public final AppCompatImageView subscribeOk2;

  @NonNull
  public final AppCompatImageView subscribeOk3;

  @NonNull
  public final AppCompatImageView subscribeOk4;

  @NonNull
  public final AppCompatImageView subscribeOk5;

  @NonNull
  public final AppCompatImageView subscribeOk6;

  @NonNull
  public final TextView subscribePrivacyPolicy;

  @NonNull
  public final AppCompatButton subscribeRestore;

  @NonNull
  public final TextView subscribeTermOfUse;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final TextView subscribeViewAllPlans;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ActivitySubscribeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fireTvSubscribe5, @NonNull TextView fireTvSubscribeCancelAnytime,
      @NonNull BannerViewPager imageRecycler, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageButton subscribeBack, @NonNull TextView subscribeButton,
      @NonNull AppCompatImageView subscribeButtonLoading, @NonNull TextView subscribeDivide2,
      @NonNull TextView subscribeHint, @NonNull ItemSubscribeSkuBinding subscribeLifeTime,
      @NonNull TextView subscribeLifeTimeDiscount, @NonNull ItemSubscribeSkuBinding subscribeMonthly,
      @NonNull AppCompatImageView subscribeOk1, @NonNull AppCompatImageView subscribeOk2,
      @NonNull AppCompatImageView subscribeOk3, @NonNull AppCompatImageView subscribeOk4,
      @NonNull AppCompatImageView subscribeOk5, @NonNull AppCompatImageView subscribeOk6,
      @NonNull TextView subscribePrivacyPolicy, @NonNull AppCompatButton subscribeRestore,
      @NonNull TextView subscribeTermOfUse, @NonNull TextView subscribeTitle,
      @NonNull TextView subscribeViewAllPlans, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.fireTvSubscribe5 = fireTvSubscribe5;
    this.fireTvSubscribeCancelAnytime = fireTvSubscribeCancelAnytime;
    this.imageRecycler = imageRecycler;
    this.main = main;
    this.subscribeBack = subscribeBack;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonLoading = subscribeButtonLoading;
    this.subscribeDivide2 = subscribeDivide2;
    this.subscribeHint = subscribeHint;
    this.subscribeLifeTime = subscribeLifeTime;
    this.subscribeLifeTimeDiscount = subscribeLifeTimeDiscount;
    this.subscribeMonthly = subscribeMonthly;
    this.subscribeOk1 = subscribeOk1;
    this.subscribeOk2 = subscribeOk2;
    this.subscribeOk3 = subscribeOk3;
    this.subscribeOk4 = subscribeOk4;
    this.subscribeOk5 = subscribeOk5;
    this.subscribeOk6 = subscribeOk6;
    this.subscribePrivacyPolicy = subscribePrivacyPolicy;
    this.subscribeRestore = subscribeRestore;
    this.subscribeTermOfUse = subscribeTermOfUse;
    this.subscribeTitle = subscribeTitle;
    this.subscribeViewAllPlans = subscribeViewAllPlans;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Returns the root passed to the constructor, which bind casts from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not taken from any container and
   * nothing is attached; the caller places the view.
   */
  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout root is returned rather than
    // the parent. A given parent still supplies layout parameters for the root, and attaching is
    // done below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_subscribe_new, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree; the view must be a ConstraintLayout, or the casts below
   * throw ClassCastException. Lookups run in the order written, so if several ids are missing, the
   * one checked first is the one reported.
   */
  @NonNull
  public static ActivitySubscribeNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in 'id'.
    int id;
    missingId: {
      // Each step writes its id into id before searching, so a break leaves the failing id there.
      // For example, if subscribeHint and textView6 are both absent, the block stops at
      // subscribeHint and the message names it.
      id = R.id.fire_tv_subscribe_5;
      TextView fireTvSubscribe5 = ViewBindings.findChildViewById(rootView, id);
      if (fireTvSubscribe5 == null) {
        break missingId;
      }

      id = R.id.fire_tv_subscribe_cancel_anytime;
      TextView fireTvSubscribeCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (fireTvSubscribeCancelAnytime == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      BannerViewPager imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      // No lookup is needed for main: it is the root itself, cast in place, so this step cannot
      // break out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.subscribeBack;
      AppCompatImageButton subscribeBack = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBack == null) {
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

      id = R.id.subscribeDivide2;
      TextView subscribeDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDivide2 == null) {
        break missingId;
      }

      id = R.id.subscribeHint;
      TextView subscribeHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeHint == null) {
        break missingId;
      }

      id = R.id.subscribeLifeTime;
      // Fetched as a plain View because only ItemSubscribeSkuBinding.bind uses it; the null check
      // comes first, so that bind is never handed null.
      View subscribeLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLifeTime == null) {
        break missingId;
      }
      ItemSubscribeSkuBinding binding_subscribeLifeTime = ItemSubscribeSkuBinding.bind(subscribeLifeTime);

      id = R.id.subscribeLifeTimeDiscount;
      TextView subscribeLifeTimeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLifeTimeDiscount == null) {
        break missingId;
      }

      id = R.id.subscribeMonthly;
      View subscribeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMonthly == null) {
        break missingId;
      }
      // Same pattern as subscribeLifeTime; the raw View is not kept, only the nested binding.
      ItemSubscribeSkuBinding binding_subscribeMonthly = ItemSubscribeSkuBinding.bind(subscribeMonthly);

      id = R.id.subscribeOk1;
      AppCompatImageView subscribeOk1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk1 == null) {
        break missingId;
      }

      id = R.id.subscribeOk2;
      AppCompatImageView subscribeOk2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk2 == null) {
        break missingId;
      }

      id = R.id.subscribeOk3;
      AppCompatImageView subscribeOk3 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk3 == null) {
        break missingId;
      }

      id = R.id.subscribeOk4;
      AppCompatImageView subscribeOk4 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk4 == null) {
        break missingId;
      }

      id = R.id.subscribeOk5;
      AppCompatImageView subscribeOk5 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk5 == null) {
        break missingId;
      }

      id = R.id.subscribeOk6;
      AppCompatImageView subscribeOk6 = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOk6 == null) {
        break missingId;
      }

      id = R.id.subscribePrivacyPolicy;
      TextView subscribePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.subscribeRestore;
      AppCompatButton subscribeRestore = ViewBindings.findChildViewById(rootView, id);
      if (subscribeRestore == null) {
        break missingId;
      }

      id = R.id.subscribeTermOfUse;
      TextView subscribeTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTermOfUse == null) {
        break missingId;
      }

      id = R.id.subscribeTitle;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.subscribeViewAllPlans;
      TextView subscribeViewAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (subscribeViewAllPlans == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the root field,
      // giving the same object as main.
      return new ActivitySubscribeNewBinding((ConstraintLayout) rootView, fireTvSubscribe5,
          fireTvSubscribeCancelAnytime, imageRecycler, main, subscribeBack, subscribeButton,
          subscribeButtonLoading, subscribeDivide2, subscribeHint, binding_subscribeLifeTime,
          subscribeLifeTimeDiscount, binding_subscribeMonthly, subscribeOk1, subscribeOk2,
          subscribeOk3, subscribeOk4, subscribeOk5, subscribeOk6, subscribePrivacyPolicy,
          subscribeRestore, subscribeTermOfUse, subscribeTitle, subscribeViewAllPlans, textView4,
          textView5, textView6);
    }
    // Resolves the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
