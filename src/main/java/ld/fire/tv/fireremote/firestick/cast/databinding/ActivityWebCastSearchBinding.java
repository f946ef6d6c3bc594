/*
 * Binds the activity_web_cast_search layout. inflate builds the view tree, and bind looks up eight
 * children by id in the order written, among them the app bar, toolbar, title edit field and
 * history list. The root is cast to ConstraintLayout and stored as both rootView and main. If any
 * id is not found, the remaining lookups are skipped and a NullPointerException names the first
 * missing one.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ld.fire.tv.fireremote.firestick.cast.R;

public final class ActivityWebCastSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as a plain View, so the lookup accepts whatever view carries this id; only its presence
   * is checked.
   */
  @NonNull
  public final View castWebAddressBack;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Same object as rootView; it is cast from the root in bind, not searched for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatEditText titleEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView webCastSearch;

  private ActivityWebCastSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView back,
      @NonNull View castWebAddressBack, @NonNull TextView history,
      @NonNull RecyclerView historyRecycler, @NonNull ConstraintLayout main,
      @NonNull AppCompatEditText titleEdit, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView webCastSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.castWebAddressBack = castWebAddressBack;
    this.history = history;
    this.historyRecycler = historyRecycler;
    this.main = main;
    this.titleEdit = titleEdit;
    this.toolbar = toolbar;
    this.webCastSearch = webCastSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root rather than parent is returned; parent still
    // provides layout parameters, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_cast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCastSearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If appbar is found but back is not, id still holds back's id when the block exits, and the
      // message names that resource.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cast_web_address_back;
      View castWebAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (castWebAddressBack == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // Cast without a lookup, so it cannot break out; a root of another type throws
      // ClassCastException here, after the first five lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleEdit;
      AppCompatEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_cast_search;
      AppCompatImageView webCastSearch = ViewBindings.findChildViewById(rootView, id);
      if (webCastSearch == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned non-null views.
      return new ActivityWebCastSearchBinding((ConstraintLayout) rootView, appbar, back,
          castWebAddressBack, history, historyRecycler, main, titleEdit, toolbar, webCastSearch);
    }
    // getResourceName turns the saved id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
