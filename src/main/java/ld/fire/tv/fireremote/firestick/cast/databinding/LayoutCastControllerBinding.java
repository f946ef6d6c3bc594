/*
 * Binds the views of layout_cast_controller, a ConstraintLayout holding an icon card, an image, a
 * name label and pause and stop images, to final fields. inflate builds the view tree, optionally
 * attaches it, and passes its root to bind. bind looks up each child by id in a fixed order and
 * either returns a binding or throws a NullPointerException naming the first id not found. The
 * constructor is private, so instances come only through inflate or bind, and the fields are set
 * once.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class LayoutCastControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutCastControllerIcon;

  @NonNull
  public final AppCompatImageView layoutCastControllerImage;

  @NonNull
  public final TextView layoutCastControllerName;

  @NonNull
  public final AppCompatImageView layoutCastControllerPause;

  @NonNull
  public final AppCompatImageView layoutCastControllerStop;

  private LayoutCastControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutCastControllerIcon, @NonNull AppCompatImageView layoutCastControllerImage,
      @NonNull TextView layoutCastControllerName, @NonNull AppCompatImageView layoutCastControllerPause,
      @NonNull AppCompatImageView layoutCastControllerStop) {
    this.rootView = rootView;
    this.layoutCastControllerIcon = layoutCastControllerIcon;
    this.layoutCastControllerImage = layoutCastControllerImage;
    this.layoutCastControllerName = layoutCastControllerName;
    this.layoutCastControllerPause = layoutCastControllerPause;
    this.layoutCastControllerStop = layoutCastControllerStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cast_controller, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so a caller that passes true must
      // also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_cast_controller_icon;
      // findChildViewById searches below rootView, not rootView itself. The assignment casts the
      // found view, so a view with this id but another type raises ClassCastException instead of
      // reaching the null check.
      CardView layoutCastControllerIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCastControllerIcon == null) {
        break missingId;
      }

      id = R.id.layout_cast_controller_image;
      AppCompatImageView layoutCastControllerImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCastControllerImage == null) {
        break missingId;
      }

      id = R.id.layout_cast_controller_name;
      TextView layoutCastControllerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCastControllerName == null) {
        break missingId;
      }

      id = R.id.layout_cast_controller_pause;
      AppCompatImageView layoutCastControllerPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutCastControllerPause == null) {
        break missingId;
      }

      id = R.id.layout_cast_controller_stop;
      AppCompatImageView layoutCastControllerStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCastControllerStop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a wrong root type would be.
      return new LayoutCastControllerBinding((ConstraintLayout) rootView, layoutCastControllerIcon,
          layoutCastControllerImage, layoutCastControllerName, layoutCastControllerPause,
          layoutCastControllerStop);
    }
    // Example: if the stop image is absent, the first four lookups succeed and id is left at
    // layout_cast_controller_stop. The exception message then ends with
    // id/layout_cast_controller_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
