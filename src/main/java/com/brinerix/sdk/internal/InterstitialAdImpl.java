/*
 * Wraps a FullscreenAdsManager set up for the interstitial format behind the BeesInterstitialAd
 * API. Loading and listener handling follow the same pattern as the app-open wrapper. Showing
 * takes two main-thread hops. show posts an InterstitialShowTask with action 0, which calls
 * relayShow and then scheduleShow. scheduleShow logs and posts a second task with action 1, which
 * calls executeShow and reaches adsManager.showAd. InterstitialAdListener reads and clears the
 * private callback and listener through the static accessors.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.ads.BeesInterstitialAd;
import com.brinerix.sdk.callback.InterstitialAdLoadCallback;
import com.brinerix.sdk.listener.BrineRixListener;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.manager.fullscreen.FullscreenAdsManager;

public final class InterstitialAdImpl extends BeesInterstitialAd {
    private final FullscreenAdsManager adsManager;
    private BrineRixListener listener;
    /**
     * One-shot: InterstitialAdListener sets it to null after the first load result, whether
     * success or failure.
     */
    private AdLoadCallback loadCallback;

    public InterstitialAdImpl(Context context, String adUnitId) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(context=%s, adUnitId=%s)", context, adUnitId);
        adsManager = new FullscreenAdsManager(context, AdsFormat.INTERSTITIAL, adUnitId);
        // Attached before startLoading can run, so no load result arrives without a receiver.
        adsManager.setListener(new InterstitialAdListener(this, adUnitId));
    }

    @Override
    public String getAdUnitId() {
        return adsManager.getAdUnitId();
    }

    @Override
    public void setAdListener(BrineRixListener listener) {
        TaskManager.getInstance().runMainThread(() -> runSetListener(this, listener));
    }

    public static void runSetListener(InterstitialAdImpl adImpl, BrineRixListener brineRixListener) {
        adImpl.storeListener(brineRixListener);
    }

    @Override
    public void show(Activity activity) {
        // Checked before posting, so a null activity fails on the caller's thread.
        AdsUtils.checkNotNull(activity, "Activity cannot be null.");
        // Action 0 does not reach the manager directly; it routes through relayShow to
        // scheduleShow, which posts the second hop.
        TaskManager.getInstance().runMainThread(new InterstitialShowTask(this, activity, 0));
    }

    public static void executeShow(InterstitialAdImpl adImpl, Activity activity) {
        adImpl.displayAd(activity);
    }

    /**
     * Entry point for action-0 tasks. executeShow is the entry point for the follow-up task that
     * scheduleShow posts.
     */
    public static void relayShow(InterstitialAdImpl adImpl, Activity activity) {
        adImpl.scheduleShow(activity);
    }

    public void startLoading(InterstitialAdLoadCallback callback) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, callback=%s) start loading...", adsManager.getAdUnitId(), callback);
        // Stored before loadAd, so a result reported during that call still reaches the callback.
        loadCallback = callback;
        adsManager.loadAd();
    }

    private void storeListener(BrineRixListener brineRixListener) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, listener=%s) start listener...", adsManager.getAdUnitId(), brineRixListener);
        listener = brineRixListener;
    }

    private void displayAd(Activity activity) {
        adsManager.showAd(activity);
    }

    private void scheduleShow(Activity activity) {
        AdsLog.dTag("BeesInterstitialAd", "Ad(adUnitId=%s, activity=%s) start showing...", adsManager.getAdUnitId(), activity);
        // Posting again means showAd runs in a later main-thread task than the one show posted,
        // after this log line.
        TaskManager.getInstance().runMainThread(new InterstitialShowTask(this, activity, 1));
    }

    public static AdLoadCallback getLoadCallback(InterstitialAdImpl adImpl) {
        return adImpl.loadCallback;
    }

    public static BrineRixListener getListener(InterstitialAdImpl adImpl) {
        return adImpl.listener;
    }

    public static AdLoadCallback setLoadCallback(InterstitialAdImpl adImpl, AdLoadCallback loadCallback) {
        adImpl.loadCallback = loadCallback;
        return loadCallback;
    }

    public static BrineRixListener assignListener(InterstitialAdImpl adImpl, BrineRixListener adsListener) {
        adImpl.listener = adsListener;
        return adsListener;
    }
}
