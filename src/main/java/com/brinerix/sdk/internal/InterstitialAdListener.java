/*
 * Forwards FullscreenAdsManager events for one InterstitialAdImpl to the app. onAdLoaded and
 * onAdLoadFailed go to the pending load callback, which is then cleared so that each load request
 * gets one result. Impression, click, display, display-failure and hidden events go to the
 * listener set through setAdListener. Only onAdHidden clears that listener. Every handler logs
 * first and then skips forwarding when its target is null, so events before setAdListener, or
 * after a result has been consumed, are only logged.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;

public final class InterstitialAdListener extends AdsAdapterListener {
    final InterstitialAdImpl interstitialAd;
    /**
     * Appears only in log lines, tagging each event with the unit this listener was built for.
     */
    final String adUnitId;

    public InterstitialAdListener(InterstitialAdImpl interstitialAd, String adUnitId) {
        this.interstitialAd = interstitialAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdImpression", InterstitialAdImpl.getListener(interstitialAd));
        // The listener is read again after the null check and not cached, so whatever value the
        // field holds at that point is used.
        if (InterstitialAdImpl.getListener(interstitialAd) != null) {
            InterstitialAdImpl.getListener(interstitialAd).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdClicked", InterstitialAdImpl.getListener(interstitialAd));
        if (InterstitialAdImpl.getListener(interstitialAd) != null) {
            InterstitialAdImpl.getListener(interstitialAd).onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, callback=%s)",
                adUnitId, "onAdLoaded", InterstitialAdImpl.getLoadCallback(interstitialAd));
        if (InterstitialAdImpl.getLoadCallback(interstitialAd) != null) {
            // The InterstitialAdImpl itself is passed as the loaded ad; the app then calls show on
            // that same object.
            InterstitialAdImpl.getLoadCallback(interstitialAd).onAdLoaded(interstitialAd);
            // Nulling after delivery makes the callback one-shot: a repeated onAdLoaded, or a late
            // onAdLoadFailed, is logged with callback=null and dropped.
            InterstitialAdImpl.setLoadCallback(interstitialAd, null);
        }
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                adUnitId, "onAdLoadFailed", error, InterstitialAdImpl.getLoadCallback(interstitialAd));
        if (InterstitialAdImpl.getLoadCallback(interstitialAd) != null) {
            InterstitialAdImpl.getLoadCallback(interstitialAd).onAdLoadFailed(error);
            InterstitialAdImpl.setLoadCallback(interstitialAd, null);
        }
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayed", InterstitialAdImpl.getListener(interstitialAd));
        if (InterstitialAdImpl.getListener(interstitialAd) != null) {
            InterstitialAdImpl.getListener(interstitialAd).onAdDisplayed();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayFailed", InterstitialAdImpl.getListener(interstitialAd));
        if (InterstitialAdImpl.getListener(interstitialAd) != null) {
            // The listener survives a display failure, so the app can retry show and still get
            // events.
            InterstitialAdImpl.getListener(interstitialAd).onAdDisplayFailed(error);
        }
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdHidden", InterstitialAdImpl.getListener(interstitialAd));
        if (InterstitialAdImpl.getListener(interstitialAd) != null) {
            InterstitialAdImpl.getListener(interstitialAd).onAdHidden();
            // Cleared only after onAdHidden has been delivered. A new show needs a new
            // setAdListener call before its events reach the app.
            InterstitialAdImpl.assignListener(interstitialAd, null);
        }
    }
}
