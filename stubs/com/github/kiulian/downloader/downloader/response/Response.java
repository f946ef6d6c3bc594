// Stand-in for the java-youtube-downloader library's response (see YoutubeDownloader).
package com.github.kiulian.downloader.downloader.response;

public class Response<T> {
    private final T data;
    private final Throwable error;

    public Response(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public boolean ok() {
        return error == null;
    }

    /** The result, or null when the request failed. */
    public T data() {
        return data;
    }

    public Throwable error() {
        return error;
    }
}
