/*
 * Binds the fragment_cast layout to an object holding its thirteen required child views, such as
 * the web address row, the mirror, photo, video and audio entries, the app bar and a RecyclerView.
 * Callers get an instance from inflate, which inflates and then delegates to bind, or call bind on
 * a root they already have. bind resolves the children one by one in declaration order. It
 * constructs the holder only after every lookup succeeds, and otherwise throws with the first id
 * it could not find. All fields are final and public, so the references never change after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class FragmentCastBinding implements ViewBinding {
  /**
   * This is the private root, returned by getRoot. Because bind casts to ConstraintLayout, the
   * root element of fragment_cast must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout castWebAddress;

  /**
   * This field is typed as plain View, so any view class declared under this id in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View castWebAddressBack;

  @NonNull
  public final AppBarLayout fragmentCastAppBar;

  @NonNull
  public final ConstraintLayout fragmentCastAudio;

  @NonNull
  public final ConstraintLayout fragmentCastMirror;

  @NonNull
  public final AppCompatImageView fragmentCastMirrorIcon;

  @NonNull
  public final TextView fragmentCastMirrorTitle;

  @NonNull
  public final ConstraintLayout fragmentCastPhoto;

  @NonNull
  public final ConstraintLayout fragmentCastVideo;

  @NonNull
  public final AppCompatImageView fragmentCastVip;

  /**
   * The RecyclerView is only referenced here. Its adapter and layout manager must be set up by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView webCastSearch;

  private FragmentCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull ConstraintLayout castWebAddress, @NonNull View castWebAddressBack,
      @NonNull AppBarLayout fragmentCastAppBar, @NonNull ConstraintLayout fragmentCastAudio,
      @NonNull ConstraintLayout fragmentCastMirror,
      @NonNull AppCompatImageView fragmentCastMirrorIcon,
      @NonNull TextView fragmentCastMirrorTitle, @NonNull ConstraintLayout fragmentCastPhoto,
      @NonNull ConstraintLayout fragmentCastVideo, @NonNull AppCompatImageView fragmentCastVip,
      @NonNull RecyclerView recycler, @NonNull AppCompatImageView webCastSearch) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.castWebAddress = castWebAddress;
    this.castWebAddressBack = castWebAddressBack;
    this.fragmentCastAppBar = fragmentCastAppBar;
    this.fragmentCastAudio = fragmentCastAudio;
    this.fragmentCastMirror = fragmentCastMirror;
    this.fragmentCastMirrorIcon = fragmentCastMirrorIcon;
    this.fragmentCastMirrorTitle = fragmentCastMirrorTitle;
    this.fragmentCastPhoto = fragmentCastPhoto;
    this.fragmentCastVideo = fragmentCastVideo;
    this.fragmentCastVip = fragmentCastVip;
    this.recycler = recycler;
    this.webCastSearch = webCastSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach. parent only supplies layout
    // parameters, and the actual add happens in the next step.
    View root = inflater.inflate(R.layout.fragment_cast, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block. Code after the block runs only on failure, and
    // id then holds the id that was not found.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // Field names are camel-cased from the layout ids. For example, R.id.cast_web_address
      // becomes castWebAddress and R.id.web_cast_search becomes webCastSearch, while ids that are
      // already camel-case such as fragmentCastVip are kept as they are.
      id = R.id.cast_web_address;
      ConstraintLayout castWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (castWebAddress == null) {
        break missingId;
      }

      id = R.id.cast_web_address_back;
      View castWebAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (castWebAddressBack == null) {
        break missingId;
      }

      id = R.id.fragmentCastAppBar;
      AppBarLayout fragmentCastAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastAppBar == null) {
        break missingId;
      }

      id = R.id.fragmentCastAudio;
      ConstraintLayout fragmentCastAudio = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastAudio == null) {
        break missingId;
      }

      id = R.id.fragmentCastMirror;
      ConstraintLayout fragmentCastMirror = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastMirror == null) {
        break missingId;
      }

      id = R.id.fragmentCastMirrorIcon;
      AppCompatImageView fragmentCastMirrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastMirrorIcon == null) {
        break missingId;
      }

      id = R.id.fragmentCastMirrorTitle;
      TextView fragmentCastMirrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastMirrorTitle == null) {
        break missingId;
      }

      id = R.id.fragmentCastPhoto;
      ConstraintLayout fragmentCastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastPhoto == null) {
        break missingId;
      }

      id = R.id.fragmentCastVideo;
      ConstraintLayout fragmentCastVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastVideo == null) {
        break missingId;
      }

      id = R.id.fragmentCastVip;
      AppCompatImageView fragmentCastVip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCastVip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.web_cast_search;
      AppCompatImageView webCastSearch = ViewBindings.findChildViewById(rootView, id);
      if (webCastSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets every field
      // be annotated @NonNull.
      return new FragmentCastBinding((ConstraintLayout) rootView, appCompatImageView,
          castWebAddress, castWebAddressBack, fragmentCastAppBar, fragmentCastAudio,
          fragmentCastMirror, fragmentCastMirrorIcon, fragmentCastMirrorTitle, fragmentCastPhoto,
          fragmentCastVideo, fragmentCastVip, recycler, webCastSearch);
    }
    // This converts the failing id into its full resource name. If both recycler and
    // web_cast_search are missing, only recycler is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
