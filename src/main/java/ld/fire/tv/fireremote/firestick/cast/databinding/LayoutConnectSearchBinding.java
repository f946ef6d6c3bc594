/*
 * Wraps the connect-search layout. inflate builds the tree from R.layout.layout_connect_search,
 * and bind finds a Lottie animation view and a text view below the root. Both are stored with the
 * root in final fields. Callers use the fields for the views and getRoot for the container; a
 * missing child stops binding with an exception.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutConnectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView connectSearchImg;

  @NonNull
  public final TextView textView;

  /**
   * Reachable only through bind, which guarantees that none of the arguments is null.
   */
  private LayoutConnectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView connectSearchImg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.connectSearchImg = connectSearchImg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to work out layout params, and attaching happens below. If
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_connect_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break on the first null, leaving id naming that view. With
    // connectSearchImg present but textView absent, the exception reports R.id.textView.
    missingId: {
      id = R.id.connectSearchImg;
      LottieAnimationView connectSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (connectSearchImg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutConnectSearchBinding((ConstraintLayout) rootView, connectSearchImg,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
