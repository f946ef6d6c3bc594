// Stand-in for the java-youtube-downloader library's video details (see YoutubeDownloader).
package com.github.kiulian.downloader.model.videos;

public class VideoDetails {
    private final String title;
    private final boolean live;
    private final boolean liveContent;
    private final String liveUrl;

    public VideoDetails(String title, boolean live, boolean liveContent, String liveUrl) {
        this.title = title;
        this.live = live;
        this.liveContent = liveContent;
        this.liveUrl = liveUrl;
    }

    public String title() {
        return title;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isLiveContent() {
        return liveContent;
    }

    /** The HLS manifest address the page gives for a live stream, or null. */
    public String liveUrl() {
        return liveUrl;
    }
}
