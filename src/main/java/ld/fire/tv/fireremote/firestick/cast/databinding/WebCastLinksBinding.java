/*
 * Binds the found links panel under a ConstraintLayout root. It gives typed references to the
 * photos and videos tab texts, their photosSelect and videosSelect views, and the RecyclerView
 * both tabs share. inflate creates the panel and calls bind, which resolves the five ids in order
 * and builds the binding only when each one is present. The binding does not switch tabs itself;
 * which underline shows and what the list holds are up to the code holding these fields.
 */
package ld.fire.tv.fireremote.firestick.cast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ld.fire.tv.fireremote.firestick.cast.R;

/**
 * The found links panel of R.layout.web_cast_links: video and photo tabs, each with an underline
 * shown when selected, over one list.
 */
public final class WebCastLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView photos;

  /**
   * A plain View, so only its presence is checked, not its type.
   */
  @NonNull
  public final View photosSelect;

  @NonNull
  public final TextView videos;

  @NonNull
  public final View videosSelect;

  /**
   * The single list shared by both tabs; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView webCastLinkRecycler;

  private WebCastLinksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView photos,
      @NonNull View photosSelect, @NonNull TextView videos, @NonNull View videosSelect,
      @NonNull RecyclerView webCastLinkRecycler) {
    this.rootView = rootView;
    this.photos = photos;
    this.photosSelect = photosSelect;
    this.videos = videos;
    this.videosSelect = videosSelect;
    this.webCastLinkRecycler = webCastLinkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCastLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCastLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching waits
    // for the branch below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.web_cast_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCastLinksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.photos;
      TextView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photosSelect;
      View photosSelect = ViewBindings.findChildViewById(rootView, id);
      if (photosSelect == null) {
        break missingId;
      }

      id = R.id.videos;
      TextView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.videosSelect;
      View videosSelect = ViewBindings.findChildViewById(rootView, id);
      if (videosSelect == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a tab and the list reports the tab.
      id = R.id.webCastLinkRecycler;
      RecyclerView webCastLinkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (webCastLinkRecycler == null) {
        break missingId;
      }

      return new WebCastLinksBinding((ConstraintLayout) rootView, photos, photosSelect, videos,
          videosSelect, webCastLinkRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
