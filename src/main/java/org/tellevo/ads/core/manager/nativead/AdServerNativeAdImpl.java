/*
 * Wraps a native creative from the ad server. It has no container view, so NativeAdsManager adds
 * the host's layout directly.
 */
package org.tellevo.ads.core.manager.nativead;

import android.view.ViewGroup;

import org.tellevo.ads.core.internal.AdServerNativeAd;

/** A native creative of the ad server itself; it needs no network view around it. */
public final class AdServerNativeAdImpl extends BeesNativeAdImpl {
    private final AdServerNativeAd ad;

    public AdServerNativeAdImpl(AdServerNativeAd ad, Builder builder) {
        super(builder);
        this.ad = ad;
    }

    @Override
    public ViewGroup getAdContainer() {
        // This null tells NativeAdsManager.showAd to take its plain branch and add the layout
        // without a NativeAdView.
        return null;
    }

    @Override
    public AdServerNativeAd getAd() {
        return ad;
    }
}
