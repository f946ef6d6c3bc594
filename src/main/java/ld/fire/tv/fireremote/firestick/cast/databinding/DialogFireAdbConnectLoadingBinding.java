/*
 * Gives typed access to the six required views of the connect loading dialog layout. Callers
 * either inflate the layout or bind an existing root, and inflation always ends in bind. bind
 * looks up each view by ID in turn and either returns the filled binding or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class DialogFireAdbConnectLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final TextView openAdb;

  @NonNull
  public final AppCompatButton retry;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check.
   */
  private DialogFireAdbConnectLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull TextView content,
      @NonNull AppCompatImageView loading, @NonNull TextView openAdb, @NonNull AppCompatButton retry,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.loading = loading;
    this.openAdb = openAdb;
    this.retry = retry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireAdbConnectLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireAdbConnectLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only provides layout params. When attachToParent is
    // true, the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_fire_adb_connect_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireAdbConnectLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path after the block can name the ID that was
    // missing.
    int id;
    // Any null result breaks out of this labeled block, skipping the return and falling through to
    // the exception below.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.openAdb;
      TextView openAdb = ViewBindings.findChildViewById(rootView, id);
      if (openAdb == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new DialogFireAdbConnectLoadingBinding((ConstraintLayout) rootView, cancel, content,
          loading, openAdb, retry, title);
    }
    // getResourceName converts the numeric ID back into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
