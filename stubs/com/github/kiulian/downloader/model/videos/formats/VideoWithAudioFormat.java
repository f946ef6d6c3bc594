// Stand-in for the java-youtube-downloader library's muxed (video with audio) format (see YoutubeDownloader).
package com.github.kiulian.downloader.model.videos.formats;

public class VideoWithAudioFormat {
    private final String url;
    private final String videoQuality;
    private final Integer width;
    private final Integer height;

    public VideoWithAudioFormat(String url, String videoQuality, Integer width, Integer height) {
        this.url = url;
        this.videoQuality = videoQuality;
        this.width = width;
        this.height = height;
    }

    public String url() {
        return url;
    }

    /** The page's quality label (e.g. "360p"). */
    public String videoQuality() {
        // This stub gives the label as a String, while the library's videoQuality() returns a
        // VideoQuality enum.
        return videoQuality;
    }

    public Integer width() {
        return width;
    }

    public Integer height() {
        return height;
    }
}
