package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import callback.WebLoadListener;
import video.VideoItemInfo;

/**
 * Adds each finished video item to the view model. Errors are only printed, so a failed load
 * leaves the list unchanged.
 */
public final class WebCastWebLoadCallback implements WebLoadListener {
    final WebCastWebActivity activity;

    public WebCastWebLoadCallback(WebCastWebActivity webCastWebActivity) {
        this.activity = webCastWebActivity;
    }

    @Override // callback.WebLoadListener
    public void onError(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
    }

    public void onFinished(VideoItemInfo videoItemInfo) {
        if (videoItemInfo != null) {
            this.activity.getViewModel().addVideo(videoItemInfo);
        }
    }

    /**
     * Bridge for the untyped interface. A non-null argument of another type throws
     * ClassCastException here, and null is skipped.
     */
    @Override // callback.WebLoadListener
    public void onFinished(Object obj) {
        onFinished((VideoItemInfo) obj);
    }
}
