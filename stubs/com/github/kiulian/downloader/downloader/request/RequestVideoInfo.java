// Stand-in for the java-youtube-downloader library's video info request (see YoutubeDownloader).
package com.github.kiulian.downloader.downloader.request;

import com.github.kiulian.downloader.downloader.YoutubeCallback;
import com.github.kiulian.downloader.model.videos.VideoInfo;

public class RequestVideoInfo {
    /** Where watch pages are fetched: the video site; only tests and runs point it at a loopback stand-in. */
    public static volatile String site = "https://www.youtube.com";

    private final String videoId;
    private YoutubeCallback<VideoInfo> callback;

    public RequestVideoInfo(String videoId) {
        this.videoId = videoId;
    }

    public RequestVideoInfo callback(YoutubeCallback<VideoInfo> callback) {
        this.callback = callback;
        return this;
    }

    public YoutubeCallback<VideoInfo> getCallback() {
        return callback;
    }

    public String getWatchUrl() {
        return site + "/watch?v=" + videoId;
    }
}
