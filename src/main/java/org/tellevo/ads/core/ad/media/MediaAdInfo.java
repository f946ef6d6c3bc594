/*
 * Immutable holder for a single video ad URL, set once in the constructor and returned by the
 * getter and inside toString.
 */
package org.tellevo.ads.core.ad.media;

import androidx.annotation.NonNull;

/**
 * 视频广告数据类。
 */
public class MediaAdInfo {

    private final String url;

    public MediaAdInfo(@NonNull String url) {
        this.url = url;
    }

    /**
     * 获取视频广告地址
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public String toString() {
        return "MediaAdInfo(adTagUrl='" + url + "')";
    }
}
