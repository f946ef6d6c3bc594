/*
 * Forwards FullscreenAdsManager events for one BeesRewardedInterstitialAdImpl to the app. Load
 * outcomes go to the stored load callback, and display, click, impression, hidden and reward
 * events go to the stored ad listener. Each handler logs first and forwards only when the target
 * is non-null. Load outcomes clear the callback after delivery, so a callback receives one result.
 * onAdHidden clears the ad listener, which ends the listener's link to one showing. Other events
 * leave both targets unchanged.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;

public final class RewardedInterstitialAdListener extends AdsAdapterListener {
    final BeesRewardedInterstitialAdImpl rewardedInterstitialAd;
    /**
     * Used only in log lines, to tell apart events from different units.
     */
    final String adUnitId;

    public RewardedInterstitialAdListener(BeesRewardedInterstitialAdImpl rewardedInterstitialAd, String adUnitId) {
        this.rewardedInterstitialAd = rewardedInterstitialAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdImpression", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        // Both the null check and the call read the listener through the accessor, so the event
        // goes to whatever the field holds at that point.
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdClicked", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, callback=%s)",
                adUnitId, "onAdLoaded", BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd));
        // With no pending callback, for example after an earlier result, the event is logged and
        // dropped.
        if (BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd) != null) {
            // The ad object itself is passed as the loaded ad, so the app shows it through the
            // same instance it loaded.
            BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd).onAdLoaded(rewardedInterstitialAd);
            // Nulling after delivery makes the callback one-shot. Trace: a load, then onAdLoaded,
            // delivers once; a second onAdLoaded sees null and only logs.
            BeesRewardedInterstitialAdImpl.setLoadCallback(rewardedInterstitialAd, null);
        }
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                adUnitId, "onAdLoadFailed", error, BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd) != null) {
            BeesRewardedInterstitialAdImpl.getLoadCallback(rewardedInterstitialAd).onAdLoadFailed(error);
            // The failure also ends the request, so both outcomes leave the callback null.
            BeesRewardedInterstitialAdImpl.setLoadCallback(rewardedInterstitialAd, null);
        }
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayed", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdDisplayed();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayFailed", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            // The listener is not cleared on a display failure, so a later show attempt still
            // reports to it.
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdDisplayFailed(error);
        }
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdHidden", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdHidden();
            // Cleared after delivery. A reward event that arrives after hidden finds null and is
            // only logged, so ordering by the manager matters here.
            BeesRewardedInterstitialAdImpl.setListener(rewardedInterstitialAd, null);
        }
    }

    @Override
    public void onAdUserRewarded() {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdUserRewarded", BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd));
        if (BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd) != null) {
            // Forwarding does not touch the listener, so onAdHidden, if it follows, still reaches
            // the same listener.
            BeesRewardedInterstitialAdImpl.getAdListener(rewardedInterstitialAd).onAdUserRewarded();
        }
    }
}
