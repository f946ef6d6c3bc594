/*
 * Holds typed references to the fragment_channel layout: an ad container, the app bar, a channel
 * RecyclerView, refresh and search controls, and a vip icon. Two included sub-layouts are exposed
 * as their own binding objects rather than as plain views. inflate creates the view hierarchy and
 * hands it to bind, which resolves every required child in order. bind wraps the two include roots
 * through their bindings' bind methods and builds this holder only if nothing is missing. When a
 * view is absent, it throws with the resource name of the first missing id.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot. bind casts its argument to ConstraintLayout, so the
   * layout root must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentChannelAd;

  @NonNull
  public final AppBarLayout fragmentChannelAppBar;

  @NonNull
  public final RecyclerView fragmentChannelRecycler;

  @NonNull
  public final AppCompatImageView fragmentChannelRefresh;

  @NonNull
  public final View fragmentChannelSearchBack;

  @NonNull
  public final AppCompatEditText fragmentChannelSearchEdit;

  @NonNull
  public final AppCompatImageView fragmentChannelSearchIcon;

  @NonNull
  public final AppCompatImageView fragmentChannelVip;

  /**
   * This field holds a binding object, not a view. The included layout's children are reached
   * through its fields, and its root through its getRoot.
   */
  @NonNull
  public final LayoutChannelNoChannelBinding noChannel;

  @NonNull
  public final LayoutChannelNoDeviceBinding noDevice;

  private FragmentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentChannelAd, @NonNull AppBarLayout fragmentChannelAppBar,
      @NonNull RecyclerView fragmentChannelRecycler,
      @NonNull AppCompatImageView fragmentChannelRefresh,
      @NonNull View fragmentChannelSearchBack, @NonNull AppCompatEditText fragmentChannelSearchEdit,
      @NonNull AppCompatImageView fragmentChannelSearchIcon,
      @NonNull AppCompatImageView fragmentChannelVip,
      @NonNull LayoutChannelNoChannelBinding noChannel,
      @NonNull LayoutChannelNoDeviceBinding noDevice) {
    this.rootView = rootView;
    this.fragmentChannelAd = fragmentChannelAd;
    this.fragmentChannelAppBar = fragmentChannelAppBar;
    this.fragmentChannelRecycler = fragmentChannelRecycler;
    this.fragmentChannelRefresh = fragmentChannelRefresh;
    this.fragmentChannelSearchBack = fragmentChannelSearchBack;
    this.fragmentChannelSearchEdit = fragmentChannelSearchEdit;
    this.fragmentChannelSearchIcon = fragmentChannelSearchIcon;
    this.fragmentChannelVip = fragmentChannelVip;
    this.noChannel = noChannel;
    this.noDevice = noDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent to size the root's layout parameters against. The
    // caller attaches the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters without adding the
    // view. Attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id in it for the error
      // message.
      id = R.id.fragmentChannelAd;
      FrameLayout fragmentChannelAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelAd == null) {
        break missingId;
      }

      id = R.id.fragmentChannelAppBar;
      AppBarLayout fragmentChannelAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelAppBar == null) {
        break missingId;
      }

      id = R.id.fragmentChannelRecycler;
      RecyclerView fragmentChannelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelRecycler == null) {
        break missingId;
      }

      id = R.id.fragmentChannelRefresh;
      AppCompatImageView fragmentChannelRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelRefresh == null) {
        break missingId;
      }

      id = R.id.fragmentChannelSearchBack;
      View fragmentChannelSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelSearchBack == null) {
        break missingId;
      }

      id = R.id.fragmentChannelSearchEdit;
      AppCompatEditText fragmentChannelSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelSearchEdit == null) {
        break missingId;
      }

      id = R.id.fragmentChannelSearchIcon;
      AppCompatImageView fragmentChannelSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelSearchIcon == null) {
        break missingId;
      }

      id = R.id.fragmentChannelVip;
      AppCompatImageView fragmentChannelVip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelVip == null) {
        break missingId;
      }

      // The include id no_channel maps to the field noChannel, while noDevice keeps its id
      // spelling. Both are looked up as plain View because they are the roots of included layouts.
      id = R.id.no_channel;
      View noChannel = ViewBindings.findChildViewById(rootView, id);
      if (noChannel == null) {
        break missingId;
      }
      // The nested bind runs right away, before noDevice is looked up. Any exception it throws
      // propagates from here instead of passing through this method's missing-id path.
      LayoutChannelNoChannelBinding binding_noChannel = LayoutChannelNoChannelBinding.bind(noChannel);

      id = R.id.noDevice;
      View noDevice = ViewBindings.findChildViewById(rootView, id);
      if (noDevice == null) {
        break missingId;
      }
      // This wraps the second include's root in the same way. It is the last step before
      // construction, so its failure can still stop this holder from being built.
      LayoutChannelNoDeviceBinding binding_noDevice = LayoutChannelNoDeviceBinding.bind(noDevice);

      // This is reached only when all eight direct views and both nested bindings were obtained,
      // which keeps every public field non-null.
      return new FragmentChannelBinding((ConstraintLayout) rootView, fragmentChannelAd,
          fragmentChannelAppBar, fragmentChannelRecycler, fragmentChannelRefresh,
          fragmentChannelSearchBack, fragmentChannelSearchEdit, fragmentChannelSearchIcon,
          fragmentChannelVip, binding_noChannel, binding_noDevice);
    }
    // This resolves the failing id to its full resource name. If both fragmentChannelAd and
    // noDevice are missing, fragmentChannelAd is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
