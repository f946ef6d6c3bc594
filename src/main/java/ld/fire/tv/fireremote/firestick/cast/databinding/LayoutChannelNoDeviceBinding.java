/*
 * Binds layout_channel_no_device, a ConstraintLayout with a connect button, a hint text and an
 * image, to final fields. inflate creates the tree and passes its root to bind. bind checks the
 * three children in the order button, hint, image and throws on the first one absent; otherwise it
 * returns a binding whose fields never change.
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

public final class LayoutChannelNoDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noDeviceConnect;

  @NonNull
  public final TextView noDeviceHint;

  @NonNull
  public final AppCompatImageView noDeviceImg;

  private LayoutChannelNoDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton noDeviceConnect, @NonNull TextView noDeviceHint,
      @NonNull AppCompatImageView noDeviceImg) {
    this.rootView = rootView;
    this.noDeviceConnect = noDeviceConnect;
    this.noDeviceHint = noDeviceHint;
    this.noDeviceImg = noDeviceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, even when the caller asks for attachment, so
    // the addView below is the single place the root joins parent.
    View root = inflater.inflate(R.layout.layout_channel_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelNoDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_device_connect;
      // If this button is missing, neither the hint nor the image is looked up, and the message
      // names no_device_connect.
      AppCompatButton noDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceConnect == null) {
        break missingId;
      }

      id = R.id.no_device_hint;
      TextView noDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceHint == null) {
        break missingId;
      }

      id = R.id.no_device_img;
      AppCompatImageView noDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all three children are known to exist.
      return new LayoutChannelNoDeviceBinding((ConstraintLayout) rootView, noDeviceConnect,
          noDeviceHint, noDeviceImg);
    }
    // getResourceName turns the numeric id into its package:id/entry form, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
