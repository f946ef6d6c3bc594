/*
 * Gives typed access to the six required views of the PIN request error dialog layout. Callers
 * inflate the layout or bind an existing root, and inflation always finishes in bind. bind looks
 * up the views one by one by ID. It returns the filled binding when all are present and otherwise
 * throws a NullPointerException naming the first missing ID.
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

public final class DialogFireRequestPinErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viaADB;

  @NonNull
  public final AppCompatImageView viaADBFaq;

  @NonNull
  public final TextView viaIP;

  @NonNull
  public final AppCompatImageView viaIPFaq;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private DialogFireRequestPinErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull TextView title, @NonNull TextView viaADB,
      @NonNull AppCompatImageView viaADBFaq, @NonNull TextView viaIP,
      @NonNull AppCompatImageView viaIPFaq) {
    this.rootView = rootView;
    this.hint = hint;
    this.title = title;
    this.viaADB = viaADB;
    this.viaADBFaq = viaADBFaq;
    this.viaIP = viaIP;
    this.viaIPFaq = viaIPFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireRequestPinErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireRequestPinErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. When attachToParent is true,
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fire_request_pin_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireRequestPinErrorBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that it names the failing ID once control leaves the block.
    int id;
    // A null lookup breaks out of this labeled block, so the return is skipped and the exception
    // below runs.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viaADB;
      TextView viaADB = ViewBindings.findChildViewById(rootView, id);
      if (viaADB == null) {
        break missingId;
      }

      id = R.id.viaADBFaq;
      AppCompatImageView viaADBFaq = ViewBindings.findChildViewById(rootView, id);
      if (viaADBFaq == null) {
        break missingId;
      }

      id = R.id.viaIP;
      TextView viaIP = ViewBindings.findChildViewById(rootView, id);
      if (viaIP == null) {
        break missingId;
      }

      id = R.id.viaIPFaq;
      AppCompatImageView viaIPFaq = ViewBindings.findChildViewById(rootView, id);
      if (viaIPFaq == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException.
      return new DialogFireRequestPinErrorBinding((ConstraintLayout) rootView, hint, title, viaADB,
          viaADBFaq, viaIP, viaIPFaq);
    }
    // Converts the numeric ID into its resource name. Only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
