/*
 * Pairs a loaded native ad's BeesNativeAdImpl with the channel, format and ad unit that LoadedAd
 * records, so callers get both from one object.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.core.manager.nativead.BeesNativeAdImpl;

/** A loaded native ad with its assets. */
public class LoadedNativeAd extends LoadedAd {
    private final BeesNativeAdImpl nativeAd;

    public LoadedNativeAd(AdsChannel channel, AdsFormat format, String adUnitId, BeesNativeAdImpl nativeAd) {
        super(channel, format, adUnitId);
        this.nativeAd = nativeAd;
    }

    public BeesNativeAdImpl getNativeAd() {
        return nativeAd;
    }
}
