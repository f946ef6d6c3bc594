/*
 * Binds the views of introductory_sub_layout: a close image, three further images, four text
 * views, a hint text, a restore button, a plain view, and two included containers that each get
 * their own LayoutSkuButtonBinding. inflate builds the tree and hands the root to bind. bind finds
 * each of the thirteen required children by id in field order and builds the nested binding for
 * each container as soon as that container is found. It constructs this object only after every
 * lookup succeeds, and the first id that cannot be found is reported in a NullPointerException.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class IntroductorySubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Not a view but the binding of an included layout, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSkuButtonBinding subscribeButton;

  @NonNull
  public final TextView subscribeHint;

  /**
   * Built the same way as subscribeButton but from a separate container, so the two hold
   * independent nested bindings of one layout type.
   */
  @NonNull
  public final LayoutSkuButtonBinding subscribeLifetimeButton;

  @NonNull
  public final AppCompatButton subscribeRestore;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed only as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View topSpace;

  private IntroductorySubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull LayoutSkuButtonBinding subscribeButton, @NonNull TextView subscribeHint,
      @NonNull LayoutSkuButtonBinding subscribeLifetimeButton,
      @NonNull AppCompatButton subscribeRestore, @NonNull TextView textView,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.close = close;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.subscribeButton = subscribeButton;
    this.subscribeHint = subscribeHint;
    this.subscribeLifetimeButton = subscribeLifetimeButton;
    this.subscribeRestore = subscribeRestore;
    this.textView = textView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductorySubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductorySubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.introductory_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductorySubLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      // Looked up as a plain View because only the container of the included layout is needed at
      // this level.
      View subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }
      // The container is wrapped at once, before subscribeHint is searched, so the nested binding
      // exists before the remaining lookups run.
      LayoutSkuButtonBinding binding_subscribeButton = LayoutSkuButtonBinding.bind(subscribeButton);

      id = R.id.subscribeHint;
      TextView subscribeHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeHint == null) {
        break missingId;
      }

      id = R.id.subscribeLifetimeButton;
      View subscribeLifetimeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLifetimeButton == null) {
        break missingId;
      }
      // Same pattern as the first container; this nested binding comes from its own view and is
      // not shared with subscribeButton.
      LayoutSkuButtonBinding binding_subscribeLifetimeButton = LayoutSkuButtonBinding.bind(subscribeLifetimeButton);

      id = R.id.subscribeRestore;
      AppCompatButton subscribeRestore = ViewBindings.findChildViewById(rootView, id);
      if (subscribeRestore == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Receives the nested bindings instead of the raw container views found above. The cast
      // requires a ConstraintLayout root.
      return new IntroductorySubLayoutBinding((ConstraintLayout) rootView, close, imageView2,
          imageView3, imageView4, binding_subscribeButton, subscribeHint,
          binding_subscribeLifetimeButton, subscribeRestore, textView, textView7, textView8,
          textView9, topSpace);
    }
    // id holds whichever lookup failed, for example R.id.subscribeRestore if that button is
    // absent. Its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
