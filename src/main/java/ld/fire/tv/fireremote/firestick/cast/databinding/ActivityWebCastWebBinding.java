/*
 * Holds a direct reference to every view of the web cast screen layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which finds each required
 * child by ID and builds the binding, or throws naming the first ID it could not find. The links
 * area is wrapped in its own nested binding, which runs its own checks when it is created.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * Instances come only from bind, because the constructor is private. All view fields are final and
 * are set once.
 */
public final class ActivityWebCastWebBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View bottomBack;

  @NonNull
  public final View castWebAddressBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView webCastCast;

  @NonNull
  public final View webCastCastBack;

  @NonNull
  public final AppCompatImageView webCastFav;

  @NonNull
  public final AppCompatImageView webCastLast;

  /**
   * A nested binding rather than a view, so the children of the links area are reached through its
   * fields.
   */
  @NonNull
  public final WebCastLinksBinding webCastLinks;

  @NonNull
  public final AppCompatImageView webCastNext;

  @NonNull
  public final AppCompatImageView webCastRefresh;

  @NonNull
  public final AppCompatImageView webCastSearch;

  @NonNull
  public final AppCompatImageView webCastVip;

  @NonNull
  public final WebView webView;

  /**
   * Only stores views that bind has already checked for null. It does no lookups of its own.
   */
  private ActivityWebCastWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView back, @NonNull View bottomBack,
      @NonNull View castWebAddressBack, @NonNull ConstraintLayout main,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatEditText title,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView webCastCast,
      @NonNull View webCastCastBack, @NonNull AppCompatImageView webCastFav,
      @NonNull AppCompatImageView webCastLast, @NonNull WebCastLinksBinding webCastLinks,
      @NonNull AppCompatImageView webCastNext, @NonNull AppCompatImageView webCastRefresh,
      @NonNull AppCompatImageView webCastSearch, @NonNull AppCompatImageView webCastVip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bottomBack = bottomBack;
    this.castWebAddressBack = castWebAddressBack;
    this.main = main;
    this.progress = progress;
    this.title = title;
    this.toolbar = toolbar;
    this.webCastCast = webCastCast;
    this.webCastCastBack = webCastCastBack;
    this.webCastFav = webCastFav;
    this.webCastLast = webCastLast;
    this.webCastLinks = webCastLinks;
    this.webCastNext = webCastNext;
    this.webCastRefresh = webCastRefresh;
    this.webCastSearch = webCastSearch;
    this.webCastVip = webCastVip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCastWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCastWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if any, only supplies layout params.
    // Attaching happens in the next step. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_web_cast_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same required-view checks run on it.
    return bind(root);
  }

  @NonNull
  public static ActivityWebCastWebBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block. Only a run in which every view is
    // found reaches the return inside it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_back;
      View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.cast_web_address_back;
      View castWebAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (castWebAddressBack == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup is needed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_cast_cast;
      AppCompatImageView webCastCast = ViewBindings.findChildViewById(rootView, id);
      if (webCastCast == null) {
        break missingId;
      }

      id = R.id.web_cast_cast_back;
      View webCastCastBack = ViewBindings.findChildViewById(rootView, id);
      if (webCastCastBack == null) {
        break missingId;
      }

      id = R.id.web_cast_fav;
      AppCompatImageView webCastFav = ViewBindings.findChildViewById(rootView, id);
      if (webCastFav == null) {
        break missingId;
      }

      id = R.id.web_cast_last;
      AppCompatImageView webCastLast = ViewBindings.findChildViewById(rootView, id);
      if (webCastLast == null) {
        break missingId;
      }

      id = R.id.webCastLinks;
      // Fetched as a plain View because it is the root of an included layout that gets its own
      // binding.
      View webCastLinks = ViewBindings.findChildViewById(rootView, id);
      if (webCastLinks == null) {
        break missingId;
      }
      // Binding the included layout runs that binding's own required-view checks, so this can
      // throw for a view missing inside the links area.
      WebCastLinksBinding binding_webCastLinks = WebCastLinksBinding.bind(webCastLinks);

      id = R.id.web_cast_next;
      AppCompatImageView webCastNext = ViewBindings.findChildViewById(rootView, id);
      if (webCastNext == null) {
        break missingId;
      }

      id = R.id.web_cast_refresh;
      AppCompatImageView webCastRefresh = ViewBindings.findChildViewById(rootView, id);
      if (webCastRefresh == null) {
        break missingId;
      }

      id = R.id.web_cast_search;
      AppCompatImageView webCastSearch = ViewBindings.findChildViewById(rootView, id);
      if (webCastSearch == null) {
        break missingId;
      }

      id = R.id.web_cast_vip;
      AppCompatImageView webCastVip = ViewBindings.findChildViewById(rootView, id);
      if (webCastVip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as main.
      return new ActivityWebCastWebBinding((ConstraintLayout) rootView, appbar, back, bottomBack,
          castWebAddressBack, main, progress, title, toolbar, webCastCast, webCastCastBack,
          webCastFav, webCastLast, binding_webCastLinks, webCastNext, webCastRefresh, webCastSearch,
          webCastVip, webView);
    }
    // Turns the integer ID into its full resource name for the message. Only the first missing
    // view in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
