/*
 * Wraps a Google native ad. It creates one NativeAdView per ad and offers it as the ad's
 * container. NativeAdsManager puts the host's layout inside that view and registers the ad on it.
 */
package org.tellevo.ads.core.manager.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** A Google native ad: shown inside a NativeAdView so Google counts its impression and clicks. */
public final class AdManagerNativeAdImpl extends BeesNativeAdImpl {
    private final NativeAd ad;
    private final NativeAdView adView;

    public AdManagerNativeAdImpl(Context context, NativeAd ad, Builder builder) {
        super(builder);
        this.ad = ad;
        // The view is created when the ad is wrapped and reused on every showAd; NativeAdsManager
        // detaches it from any earlier parent before adding it again.
        this.adView = new NativeAdView(context);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adView;
    }

    @Override
    public NativeAd getAd() {
        return ad;
    }
}
