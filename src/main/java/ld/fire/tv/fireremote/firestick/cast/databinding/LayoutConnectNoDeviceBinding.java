/*
 * Binds layout_connect_no_device, a ConstraintLayout holding an image and two text views, to final
 * fields. inflate builds the tree and forwards its root to bind. bind finds connectNoDeviceImg,
 * textView2 and textView3 in that order and throws a NullPointerException naming the first one
 * absent. Only a fully resolved root produces a binding.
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

public final class LayoutConnectNoDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView connectNoDeviceImg;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private LayoutConnectNoDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView connectNoDeviceImg, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.connectNoDeviceImg = connectNoDeviceImg;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connect_no_device, parent, false);
    // addView runs only after inflation, and it would dereference a null parent if attachToParent
    // were true without one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectNoDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectNoDeviceImg;
      // A match must be an AppCompatImageView below the root; a view of a different type throws
      // ClassCastException at this assignment.
      AppCompatImageView connectNoDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (connectNoDeviceImg == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All three lookups have succeeded here, so every public field of the new binding is
      // non-null.
      return new LayoutConnectNoDeviceBinding((ConstraintLayout) rootView, connectNoDeviceImg,
          textView2, textView3);
    }
    // Example: with the image present but textView2 missing, id holds R.id.textView2, and
    // textView3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
