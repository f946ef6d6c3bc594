/*
 * Forwards ads-manager events for a BeesNativeAdLoaderImpl to the app. A successful load is
 * checked once more here: the loader's manager is asked for its native ad, and if there is none
 * the load callback gets a no-fill error instead. Every load outcome clears the load callback.
 * Impression, click and display-failure events go to the ad listener and leave it set. This class
 * overrides no displayed, hidden or reward events.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;
import org.tellevo.ads.core.manager.nativead.BeesNativeAd;

public final class NativeAdListener extends AdsAdapterListener {
    final BeesNativeAdLoaderImpl nativeAdLoader;
    final String adUnitId;

    public NativeAdListener(BeesNativeAdLoaderImpl nativeAdLoader, String adUnitId) {
        this.nativeAdLoader = nativeAdLoader;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayed", BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader));
        if (BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader) != null) {
            BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdClicked", BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader));
        if (BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader) != null) {
            BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader).onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        // When no load callback is waiting, nothing is logged and the manager's ad is not read.
        if (BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader) != null) {
            // The callback receives this BeesNativeAd, not the loader. The fullscreen listeners
            // instead pass their ad wrapper.
            BeesNativeAd adBaseNative = BeesNativeAdLoaderImpl.getAdsManager(nativeAdLoader).getNativeAd();
            if (adBaseNative != null) {
                AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, callback=%s)",
                        adUnitId, "onAdLoaded", BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader));
                BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader).onAdLoaded(adBaseNative);
            } else {
                // A load event with no ad behind it is reported as a no-fill error, so a waiting
                // callback gets either an ad or an error.
                AdsError error = AdsError.createAdNotFillError();
                AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                        adUnitId, "onAdLoadFailed", error, BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader));
                BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader)
                        .onAdLoadFailed(error);
            }
            // Cleared on both branches, so each registered callback receives one result.
            BeesNativeAdLoaderImpl.setLoadCallback(nativeAdLoader, null);
        }
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                adUnitId, "onAdLoadFailed", error, BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader));
        if (BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader) != null) {
            BeesNativeAdLoaderImpl.getLoadCallback(nativeAdLoader).onAdLoadFailed(error);
            // Cleared after the failure is delivered, matching onAdLoaded, so a later load event
            // for the same request is dropped.
            BeesNativeAdLoaderImpl.setLoadCallback(nativeAdLoader, null);
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=%s, error=%s, listener=%s)",
                adUnitId, "onAdDisplayFailed", error, BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader));
        // The ad listener is not cleared here, and no handler in this class clears it.
        if (BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader) != null) {
            BeesNativeAdLoaderImpl.getAdListener(nativeAdLoader).onAdDisplayFailed(error);
        }
    }
}
