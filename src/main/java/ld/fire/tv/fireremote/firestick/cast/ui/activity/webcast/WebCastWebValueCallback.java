/*
 * Routes the string results of JavaScript run in the web view back to WebCastWebActivity. The
 * index decides whether a result is handled as the images script output or the videos script
 * output.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import android.webkit.ValueCallback;

public final class WebCastWebValueCallback implements ValueCallback {
    public final WebCastWebActivity activity;
    public final int index;

    public WebCastWebValueCallback(WebCastWebActivity webCastWebActivity, int i) {
        this.index = i;
        this.activity = webCastWebActivity;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.index;
        WebCastWebActivity webCastWebActivity = this.activity;
        // The cast happens before the switch, so a non-string value throws ClassCastException in
        // either branch, while null passes.
        String str = (String) obj;
        switch (i) {
            case 0:
                WebCastWebActivity.onImagesJsResult(webCastWebActivity, str);
                return;
            default:
                WebCastWebActivity.onVideosJsResult(webCastWebActivity, str);
                return;
        }
    }
}
