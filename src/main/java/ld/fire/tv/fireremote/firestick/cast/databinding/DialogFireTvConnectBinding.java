/*
 * Binds the six child views of the dialog_fire_tv_connect layout to typed final fields. Both
 * inflate methods inflate the layout and pass the root to bind. bind looks up each id in a fixed
 * order and either builds the object or throws, naming the first missing view. Once constructed,
 * the binding is immutable and every field is non-null.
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

public final class DialogFireTvConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoConnect;

  /**
   * A plain View kept by reference only. It is still required, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final View autoConnectAndTitleSpace;

  /**
   * Typed AppCompatImageView, so it offers no checked state of its own. Any on/off state has to be
   * tracked outside this binding.
   */
  @NonNull
  public final AppCompatImageView autoConnectSwitch;

  @NonNull
  public final AppCompatButton dialogCancel;

  @NonNull
  public final AppCompatButton dialogSure;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private DialogFireTvConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoConnect, @NonNull View autoConnectAndTitleSpace,
      @NonNull AppCompatImageView autoConnectSwitch, @NonNull AppCompatButton dialogCancel,
      @NonNull AppCompatButton dialogSure, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.autoConnect = autoConnect;
    this.autoConnectAndTitleSpace = autoConnectAndTitleSpace;
    this.autoConnectSwitch = autoConnectSwitch;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireTvConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the root gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireTvConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built. Attaching happens below, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fire_tv_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireTvConnectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order here sets which view is named when several are missing: autoConnect is checked
    // first and dialogTitle last.
    missingId: {
      id = R.id.autoConnect;
      TextView autoConnect = ViewBindings.findChildViewById(rootView, id);
      if (autoConnect == null) {
        break missingId;
      }

      id = R.id.autoConnectAndTitleSpace;
      View autoConnectAndTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectAndTitleSpace == null) {
        break missingId;
      }

      id = R.id.autoConnectSwitch;
      AppCompatImageView autoConnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectSwitch == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      AppCompatButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogSure;
      AppCompatButton dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogFireTvConnectBinding((ConstraintLayout) rootView, autoConnect,
          autoConnectAndTitleSpace, autoConnectSwitch, dialogCancel, dialogSure, dialogTitle);
    }
    // Example: if only R.id.dialogSure is missing, id holds it at this point, and the message
    // names it in package:id/dialogSure form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
