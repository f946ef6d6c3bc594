/*
 * Wraps a FullscreenAdsManager created with the REWARDED_INTERSTITIAL format for one ad unit and
 * forwards load and show requests to it. The constructor registers a
 * RewardedInterstitialAdListener that holds this ad, and the static accessors let that listener
 * read or replace the stored load callback and app listener. loadAd stores its callback and starts
 * loading on the calling thread. show validates the activity first and then reaches the manager
 * through two nested runMainThread tasks.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.ads.BeesRewardedInterstitialAd;
import com.brinerix.sdk.callback.RewardedInterstitialAdLoadCallback;
import com.brinerix.sdk.listener.BeesRewardedListener;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.manager.fullscreen.FullscreenAdsManager;

public final class BeesRewardedInterstitialAdImpl extends BeesRewardedInterstitialAd {
    private AdLoadCallback loadCallback;
    private BeesRewardedListener adListener;
    private final FullscreenAdsManager adsManager;

    public BeesRewardedInterstitialAdImpl(Context context, String adUnitId) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(context=%s, adUnitId=%s)", context, adUnitId);
        // Same manager type as the rewarded ad; only the format passed here and the listener
        // registered below differ.
        this.adsManager = new FullscreenAdsManager(context, AdsFormat.REWARDED_INTERSTITIAL, adUnitId);
        this.adsManager.setListener(new RewardedInterstitialAdListener(this, adUnitId));
    }

    // Accessors used by the ads manager listener.
    public static AdLoadCallback getLoadCallback(BeesRewardedInterstitialAdImpl ad) {
        return ad.loadCallback;
    }

    public static BeesRewardedListener getAdListener(BeesRewardedInterstitialAdImpl ad) {
        return ad.adListener;
    }

    public static AdLoadCallback setLoadCallback(BeesRewardedInterstitialAdImpl ad, AdLoadCallback callback) {
        ad.loadCallback = callback;
        return callback;
    }

    /**
     * Assigns the listener directly on the calling thread, bypassing the main-thread path of
     * setAdListener, and returns it.
     */
    public static BeesRewardedListener setListener(BeesRewardedInterstitialAdImpl ad, BeesRewardedListener listener) {
        ad.adListener = listener;
        return listener;
    }

    @Override
    public String getAdUnitId() {
        return this.adsManager.getAdUnitId();
    }

    @Override
    public void setAdListener(BeesRewardedListener listener) {
        TaskManager.getInstance().runMainThread(() -> setListenerInternal(listener));
    }

    private void setListenerInternal(BeesRewardedListener listener) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, listener=%s) start listener...", this.adsManager.getAdUnitId(), listener);
        this.adListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // Fails on the caller's thread for a null activity, so nothing is posted to the main
        // thread in that case.
        AdsUtils.checkNotNull(activity, "Activity cannot be null.");
        TaskManager.getInstance().runMainThread(() -> showActivity(activity));
    }

    private void showActivity(Activity activity) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, activity=%s) start showing...", this.adsManager.getAdUnitId(), activity);
        // The actual showAd call runs in this nested main-thread task, after the log above.
        TaskManager.getInstance().runMainThread(() -> showAdInternal(activity));
    }

    private void showAdInternal(Activity activity) {
        this.adsManager.showAd(activity);
    }

    public void loadAd(RewardedInterstitialAdLoadCallback callback) {
        AdsLog.dTag("BeesRewardedInterstitialAd", "Ad(adUnitId=%s, listener=%s) start loading...", this.adsManager.getAdUnitId(), callback);
        // Kept before loading begins so the manager's result finds it; only the latest callback is
        // kept.
        this.loadCallback = callback;
        this.adsManager.loadAd();
    }
}
