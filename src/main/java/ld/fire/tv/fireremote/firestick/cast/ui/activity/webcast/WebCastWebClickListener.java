/*
 * Routes clicks on web-cast browser buttons to static handlers of WebCastWebActivity that receive
 * both the binding and the activity, so a handler can change views and also reach activity state.
 * The stored index picks favorite, the videos tab or the photo links, and any other index picks
 * the links toggle.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.view.View;

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding;

public final class WebCastWebClickListener implements View.OnClickListener {
    public final ActivityWebCastWebBinding binding;
    public final WebCastWebActivity activity;
    public final int index;

    public WebCastWebClickListener(ActivityWebCastWebBinding activityWebCastWebBinding, WebCastWebActivity webCastWebActivity, int i) {
        this.index = i;
        this.binding = activityWebCastWebBinding;
        this.activity = webCastWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        WebCastWebActivity webCastWebActivity = this.activity;
        ActivityWebCastWebBinding activityWebCastWebBinding = this.binding;
        // Every branch gets both captured objects in the same order, binding first and then
        // activity, and only the target method differs.
        switch (i) {
            case 0:
                WebCastWebActivity.onFavoriteClick(activityWebCastWebBinding, webCastWebActivity, view);
                return;
            case 1:
                WebCastWebActivity.onVideosTabClick(activityWebCastWebBinding, webCastWebActivity, view);
                return;
            case 2:
                WebCastWebActivity.showPhotoLinks(activityWebCastWebBinding, webCastWebActivity, view);
                return;
            default:
                WebCastWebActivity.onLinksToggleClick(activityWebCastWebBinding, webCastWebActivity, view);
                return;
        }
    }
}
