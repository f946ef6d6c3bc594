/*
 * Holds typed references to the views of the fragment_subscribe_splash layout: a continue button,
 * two text views, a VideoView and three plain views. inflate builds the tree and passes its root
 * to bind. bind looks up all seven required children in order and constructs the binding only when
 * each one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class FragmentSubscribeSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup; the same holds
   * for rightView and topView.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View topView;

  /**
   * The view found under this id must be a VideoView or a subclass of it, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView video;

  private FragmentSubscribeSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull View leftView, @NonNull View rightView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull View topView,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.leftView = leftView;
    this.rightView = rightView;
    this.textView = textView;
    this.textView2 = textView2;
    this.topView = topView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and the root is not attached here. attachToParent
    // alone decides whether addView runs, and that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id is reported. If both leftView and video were absent, only
    // leftView would appear in the exception, because the block is left at the first miss.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and getRoot later returns
      // that same object.
      return new FragmentSubscribeSplashBinding((ConstraintLayout) rootView, continueButton,
          leftView, rightView, textView, textView2, topView, video);
    }
    // getResourceName gives a package:id/name string, so the message names the view instead of
    // printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
