/*
 * Binds the loading dialog layout. The inflate overloads build
 * R.layout.layout_fire_tv_loading_dialog, optionally add it to a parent, and call bind, which
 * resolves an image view and a text view under the root. The result holds those views and the
 * ConstraintLayout root in final fields, so a binding stays tied to one inflated tree for its
 * whole life.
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

public final class LayoutFireTvLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingDialogImageView;

  @NonNull
  public final TextView loadingDialogTextView;

  /**
   * Private; instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private LayoutFireTvLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingDialogImageView, @NonNull TextView loadingDialogTextView) {
    this.rootView = rootView;
    this.loadingDialogImageView = loadingDialogImageView;
    this.loadingDialogTextView = loadingDialogTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireTvLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached anywhere and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireTvLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params without attaching, then attaches only on
    // request. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_fire_tv_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireTvLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id set to that view's ID. So a missing
    // loadingDialogTextView is reported by name, and an image view that was found is simply
    // discarded.
    missingId: {
      id = R.id.loadingDialogImageView;
      AppCompatImageView loadingDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImageView == null) {
        break missingId;
      }

      id = R.id.loadingDialogTextView;
      TextView loadingDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogTextView == null) {
        break missingId;
      }

      return new LayoutFireTvLoadingDialogBinding((ConstraintLayout) rootView,
          loadingDialogImageView, loadingDialogTextView);
    }
    // Turns the failing ID into its resource name for the exception text; the name is computed
    // only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
