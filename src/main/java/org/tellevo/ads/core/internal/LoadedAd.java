/*
 * Immutable record of where a loaded ad came from. GoogleAdWrapper and LoadedNativeAd extend it
 * with the ad object, and the wrappers use adUnitId as the key when they drop themselves from
 * AdCacheManager.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;

/** An ad that finished loading: from which channel, in which format, for which ad unit. */
public class LoadedAd {
    private final AdsChannel channel;
    private final AdsFormat format;
    private final String adUnitId;

    public LoadedAd(AdsChannel channel, AdsFormat format, String adUnitId) {
        this.channel = channel;
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public AdsChannel getChannel() {
        return channel;
    }

    public AdsFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
