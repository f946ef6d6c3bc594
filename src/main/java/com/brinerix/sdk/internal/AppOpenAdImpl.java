/*
 * Wraps a FullscreenAdsManager set up for the app-open format behind the BeesAppOpenAd API.
 * startLoading runs on the calling thread: it stores a one-shot AdLoadCallback and then asks the
 * manager to load. setAdListener and show are posted to the main thread through TaskManager. The
 * AppOpenAdListener attached in the constructor receives the manager's events, and it reads and
 * clears the private callback and listener through the public static accessors at the bottom.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.ads.BeesAppOpenAd;
import com.brinerix.sdk.callback.AppOpenAdLoadCallback;
import com.brinerix.sdk.listener.BrineRixListener;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsUtils;
import org.tellevo.ads.core.manager.fullscreen.FullscreenAdsManager;

public final class AppOpenAdImpl extends BeesAppOpenAd {
    private final FullscreenAdsManager adsManager;
    /**
     * Set on the main thread by setAdListener. AppOpenAdListener clears it after onAdHidden, so
     * one listener covers one showing.
     */
    private BrineRixListener listener;
    /**
     * Holds the pending load request. AppOpenAdListener sets it to null after delivering one load
     * result, so later load events reach no callback until startLoading runs again.
     */
    private AdLoadCallback loadCallback;

    public AppOpenAdImpl(Context context, String adUnitId) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(context=%s, adUnitId=%s)", context, adUnitId);
        adsManager = new FullscreenAdsManager(context, AdsFormat.APP_OPEN, adUnitId);
        // The manager's listener is attached here, before startLoading can be called, so the first
        // load result already has a receiver.
        adsManager.setListener(new AppOpenAdListener(this, adUnitId));
    }

    @Override
    public String getAdUnitId() {
        return adsManager.getAdUnitId();
    }

    @Override
    public void setAdListener(BrineRixListener listener) {
        TaskManager.getInstance().runMainThread(() -> runSetListener(this, listener));
    }

    public static void runSetListener(AppOpenAdImpl adImpl, BrineRixListener brineRixListener) {
        adImpl.storeListener(brineRixListener);
    }

    @Override
    public void show(Activity activity) {
        // The check runs on the caller's thread, so a null activity throws there and not inside
        // the posted task.
        AdsUtils.checkNotNull(activity, "Activity cannot be null.");
        TaskManager.getInstance().runMainThread(() -> runShow(this, activity));
    }

    public static void runShow(AppOpenAdImpl adImpl, Activity activity) {
        adImpl.displayAd(activity);
    }

    public void startLoading(AppOpenAdLoadCallback callback) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, listener=%s) start loading...", adsManager.getAdUnitId(), callback);
        // The callback is stored before loadAd, so a result that the manager reports during that
        // call still finds it.
        loadCallback = callback;
        adsManager.loadAd();
    }

    private void storeListener(BrineRixListener brineRixListener) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, listener=%s) start listener...", adsManager.getAdUnitId(), brineRixListener);
        listener = brineRixListener;
    }

    private void displayAd(Activity activity) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, activity=%s) start showing...", adsManager.getAdUnitId(), activity);
        adsManager.showAd(activity);
    }

    public static AdLoadCallback getLoadCallback(AppOpenAdImpl adImpl) {
        return adImpl.loadCallback;
    }

    public static BrineRixListener getListener(AppOpenAdImpl adImpl) {
        return adImpl.listener;
    }

    /**
     * Returns the value it stored. AppOpenAdListener passes null here to end a load request once
     * the result is delivered.
     */
    public static AdLoadCallback setLoadCallback(AppOpenAdImpl adImpl, AdLoadCallback loadCallback) {
        adImpl.loadCallback = loadCallback;
        return loadCallback;
    }

    public static BrineRixListener assignListener(AppOpenAdImpl adImpl, BrineRixListener adsListener) {
        adImpl.listener = adsListener;
        return adsListener;
    }
}
