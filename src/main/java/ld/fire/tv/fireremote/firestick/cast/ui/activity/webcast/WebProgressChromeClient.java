/*
 * Mirrors a WebView's load progress on the activity's progress bar. The bar is shown and updated
 * while loading and hidden once progress reaches 100.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressChromeClient extends WebChromeClient {

    final WebCastWebActivity activity;

    public WebProgressChromeClient(WebCastWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // Values below 100 update the bar and make it visible. A value of 100 only hides the bar
        // and leaves its last progress value unchanged.
        if (progress < 100) {
            // The null checks on binding and on its progress view mean that a callback arriving
            // while either is null does nothing instead of throwing.
            if (activity.binding != null && activity.binding.progress != null) {
                activity.binding.progress.setProgress(progress);
            }
            if (activity.binding != null && activity.binding.progress != null) {
                activity.binding.progress.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.binding != null && activity.binding.progress != null) {
                activity.binding.progress.setVisibility(View.GONE);
            }
        }
    }
}
