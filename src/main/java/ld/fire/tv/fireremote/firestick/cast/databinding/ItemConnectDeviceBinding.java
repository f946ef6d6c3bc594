/*
 * Binds the item_connect_device layout to eight children: six image views, a plain view and two
 * text views. They sit in final fields beside the ConstraintLayout root. inflate inflates the
 * layout and forwards its root to bind. bind looks up every id in a fixed order and returns a
 * binding only when all eight are present. Otherwise it throws a NullPointerException naming the
 * first missing id, so later ids are never checked.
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

public final class ItemConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemAda;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View itemConnectDeviceBackSelect;

  @NonNull
  public final AppCompatImageView itemConnectDeviceImg;

  @NonNull
  public final AppCompatImageView itemConnectDeviceImgLoading;

  @NonNull
  public final AppCompatImageView itemConnectDeviceImgSelect;

  @NonNull
  public final AppCompatImageView itemConnectDeviceImgSelectStart;

  @NonNull
  public final TextView itemConnectDeviceName;

  @NonNull
  public final TextView recentConnected;

  private ItemConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAda, @NonNull View itemConnectDeviceBackSelect,
      @NonNull AppCompatImageView itemConnectDeviceImg,
      @NonNull AppCompatImageView itemConnectDeviceImgLoading,
      @NonNull AppCompatImageView itemConnectDeviceImgSelect,
      @NonNull AppCompatImageView itemConnectDeviceImgSelectStart,
      @NonNull TextView itemConnectDeviceName, @NonNull TextView recentConnected) {
    this.rootView = rootView;
    this.itemAda = itemAda;
    this.itemConnectDeviceBackSelect = itemConnectDeviceBackSelect;
    this.itemConnectDeviceImg = itemConnectDeviceImg;
    this.itemConnectDeviceImgLoading = itemConnectDeviceImgLoading;
    this.itemConnectDeviceImgSelect = itemConnectDeviceImgSelect;
    this.itemConnectDeviceImgSelectStart = itemConnectDeviceImgSelectStart;
    this.itemConnectDeviceName = itemConnectDeviceName;
    this.recentConnected = recentConnected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no container layout params and must be
   * added by the caller.
   */
  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by name below.
    int id;
    missingId: {
      id = R.id.itemAda;
      AppCompatImageView itemAda = ViewBindings.findChildViewById(rootView, id);
      if (itemAda == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceBackSelect;
      View itemConnectDeviceBackSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceBackSelect == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceImg;
      AppCompatImageView itemConnectDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceImg == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceImgLoading;
      AppCompatImageView itemConnectDeviceImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceImgLoading == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceImgSelect;
      AppCompatImageView itemConnectDeviceImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceImgSelect == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceImgSelectStart;
      AppCompatImageView itemConnectDeviceImgSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceImgSelectStart == null) {
        break missingId;
      }

      id = R.id.itemConnectDeviceName;
      TextView itemConnectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectDeviceName == null) {
        break missingId;
      }

      // This resource id is spelled recent_connected, while its field is recentConnected. A layout
      // change must keep that id name for this lookup to succeed.
      id = R.id.recent_connected;
      TextView recentConnected = ViewBindings.findChildViewById(rootView, id);
      if (recentConnected == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new ItemConnectDeviceBinding((ConstraintLayout) rootView, itemAda,
          itemConnectDeviceBackSelect, itemConnectDeviceImg, itemConnectDeviceImgLoading,
          itemConnectDeviceImgSelect, itemConnectDeviceImgSelectStart, itemConnectDeviceName,
          recentConnected);
    }
    // id is the first missing id. For example, if itemConnectDeviceImgLoading is absent, the
    // lookups for itemAda, itemConnectDeviceBackSelect and itemConnectDeviceImg succeed, the
    // loading image lookup breaks out, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
