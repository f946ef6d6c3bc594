/*
 * Binds the item_cast_audio_file layout to typed references for an image view, a CardView and
 * three text views. inflate creates the view tree, optionally attaching it to a parent, and passes
 * the root to bind. bind resolves the five required children in order. It returns the binding, or
 * throws a NullPointerException that names the first id not found.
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

public final class ItemCastAudioFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioImage;

  @NonNull
  public final CardView audioImageCardView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final TextView audioType;

  /**
   * Private, so the only route to an instance is bind, after each view has been checked for null.
   */
  private ItemCastAudioFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioImage, @NonNull CardView audioImageCardView,
      @NonNull TextView audioName, @NonNull TextView audioTime, @NonNull TextView audioType) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioImageCardView = audioImageCardView;
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.audioType = audioType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that container
    // without adding it. Whether it is added is left to attachToParent.
    View root = inflater.inflate(R.layout.item_cast_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastAudioFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss at any step skips the return. For example, a missing audioTime leaves id equal to
    // R.id.audioTime, and audioType is never looked up.
    missingId: {
      id = R.id.audioImage;
      AppCompatImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audioImageCardView;
      CardView audioImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageCardView == null) {
        break missingId;
      }

      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.audioType;
      TextView audioType = ViewBindings.findChildViewById(rootView, id);
      if (audioType == null) {
        break missingId;
      }

      // Reached only after all five views are found. The cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ItemCastAudioFileBinding((ConstraintLayout) rootView, audioImage,
          audioImageCardView, audioName, audioTime, audioType);
    }
    // Builds the message from the resource name, such as the package followed by :id/audioTime,
    // instead of from the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
