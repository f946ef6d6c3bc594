/*
 * Handles clicks on the web-cast browser controls through the view binding alone, without the
 * activity. Indices 0 and 2 handle focus and click on the title, and 1 and 3 move forward and back
 * in the web view.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.view.View;

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding;

public final class WebCastWebBindingClickListener implements View.OnClickListener {
    public final int index;
    public final ActivityWebCastWebBinding binding;

    public WebCastWebBindingClickListener(ActivityWebCastWebBinding activityWebCastWebBinding, int i) {
        this.index = i;
        this.binding = activityWebCastWebBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ActivityWebCastWebBinding activityWebCastWebBinding = this.binding;
        switch (i) {
            case 0:
                WebCastWebActivity.onTitleFocused(activityWebCastWebBinding, view);
                return;
            case 1:
                WebCastWebActivity.goForwardInWebView(activityWebCastWebBinding, view);
                return;
            case 2:
                WebCastWebActivity.onTitleClicked(activityWebCastWebBinding, view);
                return;
            case 3:
                WebCastWebActivity.goBackInWebView(activityWebCastWebBinding, view);
                return;
            // Refresh is the fallback for index 4 and every unmatched index.
            default:
                WebCastWebActivity.onRefreshClick(activityWebCastWebBinding, view);
                return;
        }
    }
}
