// Stand-in for the java-youtube-downloader library's video info (see YoutubeDownloader): built from
// the player response object that a watch page carries in its script.
package com.github.kiulian.downloader.model.videos;

import com.github.kiulian.downloader.model.videos.formats.VideoWithAudioFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse";

    private final VideoDetails details;
    private final List<VideoWithAudioFormat> videoWithAudioFormats;

    public VideoInfo(VideoDetails details, List<VideoWithAudioFormat> videoWithAudioFormats) {
        this.details = details;
        this.videoWithAudioFormats = videoWithAudioFormats;
    }

    public VideoDetails details() {
        return details;
    }

    public List<VideoWithAudioFormat> videoWithAudioFormats() {
        return videoWithAudioFormats;
    }

    /** Reads the page's player response; throws when the page carries none. */
    public static VideoInfo fromWatchPage(String html) throws JSONException {
        int at = html.indexOf(PLAYER_RESPONSE);
        int start = at < 0 ? -1 : html.indexOf('{', at);
        if (start < 0) throw new JSONException("no player response in the page");
        JSONObject player = (JSONObject) new JSONTokener(html.substring(start)).nextValue();

        JSONObject streaming = player.optJSONObject("streamingData");
        JSONObject video = player.optJSONObject("videoDetails");
        String liveUrl = streaming == null ? null : streaming.optString("hlsManifestUrl", null);
        VideoDetails details = video == null ? null : new VideoDetails(video.optString("title", ""),
                video.optBoolean("isLive"), video.optBoolean("isLiveContent"), liveUrl);

        List<VideoWithAudioFormat> formats = new ArrayList<>();
        JSONArray muxed = streaming == null ? null : streaming.optJSONArray("formats");
        for (int i = 0; muxed != null && i < muxed.length(); i++) {
            JSONObject f = muxed.optJSONObject(i);
            // a format without a plain url needs its signature deciphered: not done here
            if (f == null || !f.has("url")) continue;
            formats.add(new VideoWithAudioFormat(f.getString("url"),
                    f.optString("qualityLabel", f.optString("quality", "")),
                    f.optInt("width", -1), f.optInt("height", -1)));
        }
        return new VideoInfo(details, formats);
    }
}
