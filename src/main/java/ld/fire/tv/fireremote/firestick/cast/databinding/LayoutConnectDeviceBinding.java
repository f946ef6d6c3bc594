/*
 * Binds layout_connect_device, a ConstraintLayout holding one RecyclerView, to a final field.
 * inflate builds the views, and bind fails with a NullPointerException naming the id if the
 * RecyclerView is absent.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView connectDeviceRecycler;

  private LayoutConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView connectDeviceRecycler) {
    this.rootView = rootView;
    this.connectDeviceRecycler = connectDeviceRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding: the root has no parent and no parent-made layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connect_device, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connectDeviceRecycler;
      // The lookup by connectDeviceRecycler runs below the root. A view with that id that is not a
      // RecyclerView makes the implicit cast throw ClassCastException.
      RecyclerView connectDeviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceRecycler == null) {
        break missingId;
      }

      // The binding keeps only references; it sets neither an adapter nor a layout manager on the
      // RecyclerView.
      return new LayoutConnectDeviceBinding((ConstraintLayout) rootView, connectDeviceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
