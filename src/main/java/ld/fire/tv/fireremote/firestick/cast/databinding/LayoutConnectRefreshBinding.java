/*
 * Binds the views of the connect-refresh layout. The inflate methods build the view tree from
 * R.layout.layout_connect_refresh and pass its root to bind. bind looks up two image views and a
 * text view by ID and stores them, with the root, in final fields. Callers reach the views through
 * those public fields and the tree through getRoot. bind throws as soon as any required child is
 * absent.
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

public final class LayoutConnectRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView connectRefreshImg;

  @NonNull
  public final AppCompatImageView connectRefreshProgressImg;

  @NonNull
  public final TextView connectRefreshText;

  /**
   * Private, so every instance comes from bind, which has already checked that each reference is
   * non-null.
   */
  private LayoutConnectRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView connectRefreshImg,
      @NonNull AppCompatImageView connectRefreshProgressImg, @NonNull TextView connectRefreshText) {
    this.rootView = rootView;
    this.connectRefreshImg = connectRefreshImg;
    this.connectRefreshProgressImg = connectRefreshProgressImg;
    this.connectRefreshText = connectRefreshText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attaching lets the parent supply the root's layout
    // params, while attaching stays under this method's control. When attachToParent is true the
    // parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.layout_connect_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectRefreshBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path, and id still holds
    // the ID just tried. The message therefore names the first missing view: if the image is found
    // but the progress image is not, id is R.id.connectRefreshProgressImg at the break.
    missingId: {
      id = R.id.connectRefreshImg;
      AppCompatImageView connectRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (connectRefreshImg == null) {
        break missingId;
      }

      id = R.id.connectRefreshProgressImg;
      AppCompatImageView connectRefreshProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (connectRefreshProgressImg == null) {
        break missingId;
      }

      id = R.id.connectRefreshText;
      TextView connectRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (connectRefreshText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, even
      // though all three children were found.
      return new LayoutConnectRefreshBinding((ConstraintLayout) rootView, connectRefreshImg,
          connectRefreshProgressImg, connectRefreshText);
    }
    // getResourceName returns the ID in package:type/entry form, and that text is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
