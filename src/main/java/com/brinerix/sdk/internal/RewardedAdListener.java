/*
 * Forwards FullscreenAdsManager events for one BeesRewardedAdImpl to the app. Load results go to
 * the loader's pending callback, which is cleared after delivery. Display, interaction, hidden and
 * reward events go to the ad listener. Each handler logs the event with its current target and
 * forwards it only when that target is non-null. onAdHidden is the only handler that clears the ad
 * listener. Compared with the interstitial listener, this class adds onAdUserRewarded.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;

public final class RewardedAdListener extends AdsAdapterListener {
    final BeesRewardedAdImpl rewardedAd;
    /**
     * Used only to label log lines.
     */
    final String adUnitId;

    public RewardedAdListener(BeesRewardedAdImpl rewardedAd, String adUnitId) {
        this.rewardedAd = rewardedAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdImpression", BeesRewardedAdImpl.getAdListener(rewardedAd));
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdClicked", BeesRewardedAdImpl.getAdListener(rewardedAd));
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, callback=%s)",
                adUnitId, "onAdLoaded", BeesRewardedAdImpl.getLoadCallback(rewardedAd));
        // Without a pending callback, a load event is logged and nothing else happens.
        if (BeesRewardedAdImpl.getLoadCallback(rewardedAd) != null) {
            // The rewarded ad object itself is handed over as the loaded ad.
            BeesRewardedAdImpl.getLoadCallback(rewardedAd).onAdLoaded(rewardedAd);
            // Clearing after delivery means a duplicate load event for the same request is only
            // logged.
            BeesRewardedAdImpl.setLoadCallback(rewardedAd, null);
        }
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                adUnitId, "onAdLoadFailed", error, BeesRewardedAdImpl.getLoadCallback(rewardedAd));
        if (BeesRewardedAdImpl.getLoadCallback(rewardedAd) != null) {
            BeesRewardedAdImpl.getLoadCallback(rewardedAd).onAdLoadFailed(error);
            // A failed load ends the request too, so the next load needs a fresh callback.
            BeesRewardedAdImpl.setLoadCallback(rewardedAd, null);
        }
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayed", BeesRewardedAdImpl.getAdListener(rewardedAd));
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdDisplayed();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayFailed", BeesRewardedAdImpl.getAdListener(rewardedAd));
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            // The listener stays set after a display failure, so a retry of show still reports to
            // it.
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdDisplayFailed(error);
        }
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdHidden", BeesRewardedAdImpl.getAdListener(rewardedAd));
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdHidden();
            // The listener is dropped once hidden has been delivered. If the manager reports the
            // reward after onAdHidden, the listener is already null and the reward is only logged.
            BeesRewardedAdImpl.setListener(rewardedAd, null);
        }
    }

    @Override
    public void onAdUserRewarded() {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdUserRewarded", BeesRewardedAdImpl.getAdListener(rewardedAd));
        // The reward event is forwarded only while a listener is set. It does not clear the
        // listener, so onAdHidden can still follow.
        if (BeesRewardedAdImpl.getAdListener(rewardedAd) != null) {
            BeesRewardedAdImpl.getAdListener(rewardedAd).onAdUserRewarded();
        }
    }
}
