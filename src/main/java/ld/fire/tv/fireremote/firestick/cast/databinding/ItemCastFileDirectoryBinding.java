/*
 * Binds the item_cast_file_directory layout to four children: a card, an image and two text views.
 * They are held in final fields beside the ConstraintLayout root. inflate inflates the layout and
 * passes its root to bind. bind can also be called on a view inflated elsewhere, as long as that
 * tree carries all four ids. Lookups run in declaration order, and the first absent one aborts
 * with a NullPointerException naming that id.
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

public final class ItemCastFileDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id inside the root, separate from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final CardView itemCastFileDirectoryCard;

  @NonNull
  public final AppCompatImageView itemCastFileDirectoryImg;

  @NonNull
  public final TextView itemCastFileDirectoryName;

  @NonNull
  public final TextView itemCastFileDirectoryNum;

  private ItemCastFileDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemCastFileDirectoryCard,
      @NonNull AppCompatImageView itemCastFileDirectoryImg,
      @NonNull TextView itemCastFileDirectoryName, @NonNull TextView itemCastFileDirectoryNum) {
    this.rootView = rootView;
    this.itemCastFileDirectoryCard = itemCastFileDirectoryCard;
    this.itemCastFileDirectoryImg = itemCastFileDirectoryImg;
    this.itemCastFileDirectoryName = itemCastFileDirectoryName;
    this.itemCastFileDirectoryNum = itemCastFileDirectoryNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static ItemCastFileDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastFileDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when parent is given; parent then only supplies
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_cast_file_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastFileDirectoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by name below.
    int id;
    missingId: {
      id = R.id.itemCastFileDirectoryCard;
      CardView itemCastFileDirectoryCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileDirectoryCard == null) {
        break missingId;
      }

      id = R.id.itemCastFileDirectoryImg;
      AppCompatImageView itemCastFileDirectoryImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileDirectoryImg == null) {
        break missingId;
      }

      id = R.id.itemCastFileDirectoryName;
      TextView itemCastFileDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileDirectoryName == null) {
        break missingId;
      }

      id = R.id.itemCastFileDirectoryNum;
      TextView itemCastFileDirectoryNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCastFileDirectoryNum == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemCastFileDirectoryBinding((ConstraintLayout) rootView,
          itemCastFileDirectoryCard, itemCastFileDirectoryImg, itemCastFileDirectoryName,
          itemCastFileDirectoryNum);
    }
    // id is the first missing id in lookup order. If both text views are absent, the name lookup
    // fails first, so itemCastFileDirectoryName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
