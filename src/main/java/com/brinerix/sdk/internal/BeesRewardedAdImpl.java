/*
 * Wraps a FullscreenAdsManager created with the REWARDED format for one ad unit and forwards load
 * and show requests to it. The constructor registers a RewardedAdListener that holds this ad, and
 * the static accessors let that listener read or replace the stored load callback and app
 * listener. loadAd stores its callback and starts loading on the calling thread. show checks its
 * activity at once and then reaches the manager through two nested runMainThread tasks.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.ads.BeesRewardedAd;
import com.brinerix.sdk.callback.RewardedAdLoadCallback;
import com.brinerix.sdk.listener.BeesRewardedListener;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.manager.fullscreen.FullscreenAdsManager;

public final class BeesRewardedAdImpl extends BeesRewardedAd {
    private AdLoadCallback loadCallback;
    private BeesRewardedListener adListener;
    private final FullscreenAdsManager adsManager;

    public BeesRewardedAdImpl(Context context, String adUnitId) {
        AdsLog.dTag("BeesRewardedAd", "Ad(context=%s, adUnitId=%s)", context, adUnitId);
        this.adsManager = new FullscreenAdsManager(context, AdsFormat.REWARDED, adUnitId);
        this.adsManager.setListener(new RewardedAdListener(this, adUnitId));
    }

    // Accessors used by the ads manager listener.
    public static AdLoadCallback getLoadCallback(BeesRewardedAdImpl ad) {
        return ad.loadCallback;
    }

    public static BeesRewardedListener getAdListener(BeesRewardedAdImpl ad) {
        return ad.adListener;
    }

    public static AdLoadCallback setLoadCallback(BeesRewardedAdImpl ad, AdLoadCallback callback) {
        ad.loadCallback = callback;
        return callback;
    }

    /**
     * Writes the listener directly on the calling thread, unlike setAdListener, which goes through
     * runMainThread; returns the listener it was given.
     */
    public static BeesRewardedListener setListener(BeesRewardedAdImpl ad, BeesRewardedListener listener) {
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
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, listener=%s) start listener...", this.adsManager.getAdUnitId(), listener);
        this.adListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // A null activity is rejected here on the caller's thread, before any task is posted.
        AdsUtils.checkNotNull(activity, "Activity cannot be null.");
        TaskManager.getInstance().runMainThread(() -> showActivity(activity));
    }

    private void showActivity(Activity activity) {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, activity=%s) start showing...", this.adsManager.getAdUnitId(), activity);
        // A second runMainThread hop follows the log, and the show itself runs in that inner task.
        TaskManager.getInstance().runMainThread(() -> showAdInternal(activity));
    }

    private void showAdInternal(Activity activity) {
        this.adsManager.showAd(activity);
    }

    public void loadAd(RewardedAdLoadCallback callback) {
        AdsLog.dTag("BeesRewardedAd", "Ad(adUnitId=%s, callback=%s) start loading...", this.adsManager.getAdUnitId(), callback);
        // Set before loadAd so the callback is in place for any result; a callback from an earlier
        // call is replaced.
        this.loadCallback = callback;
        this.adsManager.loadAd();
    }
}
