// Stand-in for the java-youtube-downloader library's YoutubeDownloader (served only by JitPack, not by
// a registry): the called members only. It fetches the watch page it is given and reads the stream
// addresses that the page's own player response carries; addresses that need a signature are skipped.
// Tests and runs may point it at a loopback site with RequestVideoInfo.site.
package com.github.kiulian.downloader;

import com.github.kiulian.downloader.downloader.YoutubeCallback;
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.downloader.response.Response;
import com.github.kiulian.downloader.model.videos.VideoInfo;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class YoutubeDownloader {
    private final Config config = new Config();
    private final OkHttpClient client = new OkHttpClient();

    public Config getConfig() {
        return config;
    }

    public Response<VideoInfo> getVideoInfo(RequestVideoInfo request) {
        YoutubeCallback<VideoInfo> callback = request.getCallback();
        Throwable error = null;
        for (int attempt = 0; attempt <= config.getMaxRetries(); attempt++) {
            try {
                VideoInfo info = VideoInfo.fromWatchPage(fetch(request.getWatchUrl()));
                if (callback != null) callback.onFinished(info);
                return new Response<>(info, null);
            } catch (Exception e) {
                error = e;
            }
        }
        if (callback != null) callback.onError(error);
        return new Response<>(null, error);
    }

    private String fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).header("Accept-Language", "en").build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }

    public static class Config {
        private int maxRetries = 0;

        public int getMaxRetries() {
            return maxRetries;
        }

        public void setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
        }
    }
}
