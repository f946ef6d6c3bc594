/*
 * Binds the item_cast_file layout, whose root must be a CardView, to its image view and its time
 * text view. inflate creates the tree and bind looks up both ids, storing them in final fields for
 * the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class ItemCastFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemCastFileImage;

  @NonNull
  public final TextView itemCastFileTime;

  private ItemCastFileBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemCastFileImage, @NonNull TextView itemCastFileTime) {
    this.rootView = rootView;
    this.itemCastFileImage = itemCastFileImage;
    this.itemCastFileTime = itemCastFileTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ItemCastFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cast_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by name below.
    int id;
    missingId: {
      // The image is checked first, so when both children are missing the exception names
      // itemCastFileImage.
      id = R.id.itemCastFileImage;
      AppCompatImageView itemCastFileImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileImage == null) {
        break missingId;
      }

      id = R.id.itemCastFileTime;
      TextView itemCastFileTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new ItemCastFileBinding((CardView) rootView, itemCastFileImage, itemCastFileTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
