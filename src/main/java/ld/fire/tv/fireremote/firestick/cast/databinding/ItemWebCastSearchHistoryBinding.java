/*
 * Holds typed references to one search history row, a name text and a del image view, found under
 * a ConstraintLayout root. inflate creates the row and hands it to bind. bind returns a binding
 * only when both children exist. Every field is final, so a binding points at the same views for
 * its whole life.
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

/**
 * One search history row of R.layout.item_web_cast_search_history.
 */
public final class ItemWebCastSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView del;

  @NonNull
  public final TextView name;

  private ItemWebCastSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView del, @NonNull TextView name) {
    this.rootView = rootView;
    this.del = del;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebCastSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebCastSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent through addView after inflation, so
    // passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_web_cast_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebCastSearchHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.del;
      // findChildViewById searches inside rootView's children, so the del and name ids must sit
      // below the root, not on the root itself.
      AppCompatImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemWebCastSearchHistoryBinding((ConstraintLayout) rootView, del, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
