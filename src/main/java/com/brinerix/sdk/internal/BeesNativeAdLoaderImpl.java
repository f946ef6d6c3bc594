/*
 * Wraps one NativeAdsManager per ad unit and forwards load, readiness, show and destroy requests
 * to it. The constructor builds the manager and registers a NativeAdListener that holds this
 * loader, and the static accessors let that listener read or replace the stored load callback and
 * app listener. loadAd stores its callback and starts loading on the calling thread.
 * setAdListener, show and destroy hand their work to TaskManager's runMainThread.
 */
package com.brinerix.sdk.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.ads.BeesNativeAdLoader;
import com.brinerix.sdk.callback.NativeAdLoadCallback;
import com.brinerix.sdk.listener.BeesNativeAdListener;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.manager.nativead.BeesNativeViewBinder;
import org.tellevo.ads.core.manager.nativead.NativeAdsManager;

public final class BeesNativeAdLoaderImpl extends BeesNativeAdLoader {
    /**
     * Holds the callback of the latest loadAd call, which the listener reads through
     * getLoadCallback.
     */
    private AdLoadCallback loadCallback;
    private BeesNativeAdListener adListener;
    private final NativeAdsManager adsManager;

    public BeesNativeAdLoaderImpl(Context context, String adUnitId) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(context=%s, adUnitId=%s)", context, adUnitId);
        this.adsManager = new NativeAdsManager(context, adUnitId);
        // Registered once here, before any loadAd call, so a listener is already attached when
        // loadAd first starts the manager.
        this.adsManager.setListener(new NativeAdListener(this, adUnitId));
    }

    // Accessors used by the ads manager listener.
    public static AdLoadCallback getLoadCallback(BeesNativeAdLoaderImpl loader) {
        return loader.loadCallback;
    }

    public static NativeAdsManager getAdsManager(BeesNativeAdLoaderImpl loader) {
        return loader.adsManager;
    }

    public static BeesNativeAdListener getAdListener(BeesNativeAdLoaderImpl loader) {
        return loader.adListener;
    }

    /**
     * Replaces the loader's load callback and returns the same value it was given.
     */
    public static AdLoadCallback setLoadCallback(BeesNativeAdLoaderImpl loader, AdLoadCallback callback) {
        loader.loadCallback = callback;
        return callback;
    }

    public void loadAd(NativeAdLoadCallback callback) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, callback=%s) start loading..", this.adsManager.getAdUnitId(), callback);
        // Stored before loading starts, so the callback is in place for any result the manager
        // reports; a callback from an earlier call is overwritten.
        this.loadCallback = callback;
        this.adsManager.loadAd();
    }

    @Override
    public String getAdUnitId() {
        return this.adsManager.getAdUnitId();
    }

    @Override
    public boolean isReady() {
        return this.adsManager.isAdReady();
    }

    @Override
    public void setAdListener(BeesNativeAdListener listener) {
        // The adListener field is written only from tasks handed to the main thread, here and in
        // destroy.
        TaskManager.getInstance().runMainThread(() -> setListenerInternal(listener));
    }

    private void setListenerInternal(BeesNativeAdListener listener) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, listener=%s) start listener...", this.adsManager.getAdUnitId(), listener);
        this.adListener = listener;
    }

    @Override
    public void show(ViewGroup container, BeesNativeViewBinder binder) {
        TaskManager.getInstance().runMainThread(() -> showAdInternal(container, binder));
    }

    private void showAdInternal(ViewGroup container, BeesNativeViewBinder binder) {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=showAd, container=%s, binder=%s)", this.adsManager.getAdUnitId(), container, binder);
        this.adsManager.showAd(container, binder);
    }

    @Override
    public void destroy() {
        TaskManager.getInstance().runMainThread(() -> destroyAd());
    }

    private void destroyAd() {
        AdsLog.dTag("BeesNativeAdLoader", "Ad(adUnitId=%s, action=destroy)", this.adsManager.getAdUnitId());
        // Drops the app listener before tearing down the manager; loadCallback is not cleared.
        this.adListener = null;
        this.adsManager.destroy();
    }
}
