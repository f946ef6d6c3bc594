/*
 * Binds the fragment_subscribe_splash4 layout into one object of typed, final references: the
 * close image, the two subscribe text views with their loading images, and the other images and
 * texts. Both inflate overloads build the view tree and hand its root to bind. bind can also be
 * called alone on a tree that is already inflated. It looks up every required child by id, in
 * field order, and calls the private constructor only once all of them are found. The first id
 * that cannot be found becomes a NullPointerException naming that id.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class FragmentSubscribeSplash4Binding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and reached only through getRoot, while each
   * child reference below is public and final.
   */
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

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final AppCompatImageView subscribeButtonLoading;

  @NonNull
  public final TextView subscribeHint;

  @NonNull
  public final TextView subscribeLifetimeButton;

  @NonNull
  public final AppCompatImageView subscribeLifetimeButtonLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private FragmentSubscribeSplash4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull TextView subscribeButton,
      @NonNull AppCompatImageView subscribeButtonLoading, @NonNull TextView subscribeHint,
      @NonNull TextView subscribeLifetimeButton,
      @NonNull AppCompatImageView subscribeLifetimeButtonLoading, @NonNull TextView textView,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.close = close;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.subscribeButton = subscribeButton;
    this.subscribeButtonLoading = subscribeButtonLoading;
    this.subscribeHint = subscribeHint;
    this.subscribeLifetimeButton = subscribeLifetimeButton;
    this.subscribeLifetimeButtonLoading = subscribeLifetimeButtonLoading;
    this.textView = textView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind was given, already cast to ConstraintLayout; this is the
    // view to place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeSplash4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to produce layout
    // params for; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeSplash4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the new
    // root. Attaching is done separately below, and both cases reach the same bind call.
    View root = inflater.inflate(R.layout.fragment_subscribe_splash4, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeSplash4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful lookup falls through to the next. Any absent view breaks out past the return
    // to the error path, with id still holding the id being looked up.
    missingId: {
      id = R.id.close;
      // findChildViewById returns null when nothing under rootView has this id. The result is
      // assigned to a typed variable, so a view of another class with this id throws
      // ClassCastException instead.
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

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.subscribeHint;
      TextView subscribeHint = ViewBindings.findChildViewById(rootView, id);
      if (subscribeHint == null) {
        break missingId;
      }

      id = R.id.subscribeLifetimeButton;
      TextView subscribeLifetimeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLifetimeButton == null) {
        break missingId;
      }

      id = R.id.subscribeLifetimeButtonLoading;
      AppCompatImageView subscribeLifetimeButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLifetimeButtonLoading == null) {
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

      // Reached only when all fourteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSubscribeSplash4Binding((ConstraintLayout) rootView, close, imageView2,
          imageView3, imageView4, imageView5, subscribeButton, subscribeButtonLoading, subscribeHint,
          subscribeLifetimeButton, subscribeLifetimeButtonLoading, textView, textView7, textView8,
          textView9);
    }
    // Turns the numeric id into its full resource name for the message. For example, if imageView3
    // is absent, the text ends with the package name followed by :id/imageView3, and the lookups
    // after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
