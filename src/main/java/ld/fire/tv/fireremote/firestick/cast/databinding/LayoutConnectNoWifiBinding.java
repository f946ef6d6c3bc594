/*
 * Binds layout_connect_no_wifi to final fields. It is a ConstraintLayout with a settings button,
 * an image, a LinearLayout, two text views and two Guideline helpers. inflate builds the tree and
 * passes its root to bind, which resolves the seven children in field order and throws a
 * NullPointerException naming the first missing id. Guidelines are looked up like any other child,
 * so removing one from the layout makes bind fail even though it draws nothing. The private
 * constructor sets each field once.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutConnectNoWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton connectNoWifiGoSetting;

  @NonNull
  public final AppCompatImageView connectNoWifiImg;

  @NonNull
  public final LinearLayout connectNoWifiLinear;

  @NonNull
  public final TextView connectNoWifiText;

  @NonNull
  public final TextView connectNoWifiTextHit;

  /**
   * A ConstraintLayout Guideline, which positions constraints and shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  private LayoutConnectNoWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectNoWifiGoSetting, @NonNull AppCompatImageView connectNoWifiImg,
      @NonNull LinearLayout connectNoWifiLinear, @NonNull TextView connectNoWifiText,
      @NonNull TextView connectNoWifiTextHit, @NonNull Guideline guideline,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.connectNoWifiGoSetting = connectNoWifiGoSetting;
    this.connectNoWifiImg = connectNoWifiImg;
    this.connectNoWifiLinear = connectNoWifiLinear;
    this.connectNoWifiText = connectNoWifiText;
    this.connectNoWifiTextHit = connectNoWifiTextHit;
    this.guideline = guideline;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for parent, while
    // the addView below stays the only attachment step.
    View root = inflater.inflate(R.layout.layout_connect_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectNoWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectNoWifiGoSetting;
      // The lookups run in field order. The first null breaks out with id still naming that view,
      // so later ids are never checked.
      AppCompatButton connectNoWifiGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (connectNoWifiGoSetting == null) {
        break missingId;
      }

      id = R.id.connectNoWifiImg;
      AppCompatImageView connectNoWifiImg = ViewBindings.findChildViewById(rootView, id);
      if (connectNoWifiImg == null) {
        break missingId;
      }

      id = R.id.connectNoWifiLinear;
      LinearLayout connectNoWifiLinear = ViewBindings.findChildViewById(rootView, id);
      if (connectNoWifiLinear == null) {
        break missingId;
      }

      id = R.id.connectNoWifiText;
      TextView connectNoWifiText = ViewBindings.findChildViewById(rootView, id);
      if (connectNoWifiText == null) {
        break missingId;
      }

      id = R.id.connectNoWifiTextHit;
      TextView connectNoWifiTextHit = ViewBindings.findChildViewById(rootView, id);
      if (connectNoWifiTextHit == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a View subclass, so it is found by id like the other children and must exist
      // for the binding to be built.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Every child was found. The root is cast to ConstraintLayout only now, so a wrong root type
      // surfaces after the missing-child checks, not before.
      return new LayoutConnectNoWifiBinding((ConstraintLayout) rootView, connectNoWifiGoSetting,
          connectNoWifiImg, connectNoWifiLinear, connectNoWifiText, connectNoWifiTextHit, guideline,
          guideline2);
    }
    // Example: if connectNoWifiTextHit is absent, five lookups run and the fifth returns null. The
    // message then ends with id/connectNoWifiTextHit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
