/*
 * Receives the outcome of a YouTube video info request for WebCastWebActivity. A finished result
 * is added to the activity's view model as a video, and an error is only printed.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import com.github.kiulian.downloader.downloader.YoutubeCallback;
import com.github.kiulian.downloader.model.videos.VideoInfo;

public final class WebCastWebLoadCallback implements YoutubeCallback<VideoInfo> {
    final WebCastWebActivity activity;

    public WebCastWebLoadCallback(WebCastWebActivity webCastWebActivity) {
        this.activity = webCastWebActivity;
    }

    @Override // YoutubeCallback
    public void onError(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
    }

    @Override // YoutubeCallback
    public void onFinished(VideoInfo videoItemInfo) {
        // A null result is dropped, so nothing is added.
        if (videoItemInfo != null) {
            this.activity.getViewModel().addVideo(videoItemInfo);
        }
    }
}
