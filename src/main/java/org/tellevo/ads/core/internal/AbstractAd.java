/*
 * Base class for a single ad placement that drives its load lifecycle and sends callbacks to one
 * listener while recording analytics events. The constructor looks up the SDK singleton and the
 * event and config services, and lets config override the format given for the ad unit. loadAd
 * runs on the main thread and checks the SDK and status state. It then sets LOADING and hands the
 * subclass's doLoad to the request thread. The status field is the shared state: LOADING blocks
 * repeat loads, READY_TO_DISPLAY answers a load at once, and DESTROYED ends the ad.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsEventResponse;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.AdsSdk;
import org.tellevo.ads.core.listener.AdsListener;
import org.tellevo.ads.core.manager.AdStatus;

public abstract class AbstractAd {
    protected final AdsSdk sdk;
    private final IEventService eventService;
    protected final AdsFormat format;
    protected final String adUnitId;
    protected final IConfigService configService;

    /**
     * Starts as IDLE and changes only through setStatus; loadAd reads it to decide whether a load
     * goes ahead.
     */
    protected AdStatus status = AdStatus.IDLE;
    protected AdsListener listener;

    public AbstractAd(Context context, AdsFormat format, String adUnitId) {
        this.sdk = AdsSdk.getInstance(context.getApplicationContext());
        this.eventService = ModuleManager.getInstance().getService(IEventService.class);
        this.configService = ModuleManager.getInstance().getService(IConfigService.class);

        // Runs after configService is assigned because resolveFormat reads that field; a format
        // configured for this unit wins, otherwise the passed format is kept, including when no
        // config service is registered.
        this.format = resolveFormat(format, adUnitId);
        this.adUnitId = adUnitId;
    }

    private AdsFormat resolveFormat(AdsFormat def, String adUnitId) {
        if (configService == null) {
            return def;
        }
        AdsFormat ret = configService.getAdsFormat(adUnitId);
        return ret != null ? ret : def;
    }

    public void destroy() {
        log("Ad(format=%s, adUnitId=%s) start destroy...", format, getAdUnitId());
        // With the listener dropped, later notify calls only log and record events, and DESTROYED
        // makes every further loadAd return early.
        listener = null;
        setStatus(AdStatus.DESTROYED);
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isAdReady() {
        return status == AdStatus.READY_TO_DISPLAY;
    }

    @MainThread
    public void loadAd() {
        // The request event is recorded before any check, so skipped and failed loads are counted
        // as requests too.
        addEvent(AdsEvent.buildAdSdkRequestEvent(format, adUnitId));

        if (!sdk.isInitialized()) {
            log("Ad(format=%s, adUnitId=%s) not supported, skipping this load. because sdk is not initialized.", format, adUnitId);
            notifyAdLoadFailed(AdsError.createSdkNotInitializeError());
            return;
        }

        // A load already in flight is ignored with no callback and no response event.
        if (isLoading()) {
            log("Ad(format=%s, adUnitId=%s, status=%s) is loading, skipping this load.", format, adUnitId, status);
            return;
        }

        if (isDestroyed()) {
            log("Ad(format=%s, adUnitId=%s, status=%s) is destroy, skipping this load.", format, adUnitId, status);
            return;
        }

        // A ready ad is not reloaded; it is reported as loaded again, with a fresh LOADED response
        // event.
        if (isAdReady()) {
            log("Ad(format=%s, adUnitId=%s, status=%s) is already loaded.", format, adUnitId, status);
            notifyAdLoaded();
            return;
        }

        // Status becomes LOADING before doLoad is queued, so a second loadAd meanwhile hits the
        // isLoading check; it stays LOADING until something calls setStatus.
        setStatus(AdStatus.LOADING);
        TaskManager.getInstance().runRequestThread(this::doLoad);
    }

    public abstract void doLoad();

    public void setListener(@NonNull AdsListener listener) {
        log("Ad(format=%s, adUnitId=%s) setListener: %s", format, adUnitId, listener);
        this.listener = listener;
    }

    public void notifyAdLoadFailed(AdsError error) {
        log("Ad(format=%s, adUnitId=%s, action=onAdLoadFailed, error=%s, listener=%s)", format, adUnitId, error, listener);
        addEvent(AdsEvent.buildAdSdkResponseEvent(format, adUnitId, AdsEventResponse.FAILURE));
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if destroy clears the field in between; the other notify methods do the same.
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    public void notifyAdDisplayed() {
        log("Ad(format=%s, adUnitId=%s, action=onAdDisplayed, listener=%s)", format, adUnitId, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdDisplayed();
        }
    }

    public void notifyAdHidden() {
        log("Ad(format=%s, adUnitId=%s, action=onAdHidden, listener=%s)", format, adUnitId, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdHidden();
        }
    }

    public void notifyAdImpression() {
        log("Ad(format=%s, adUnitId=%s, action=onAdImpression, listener=%s)", format, adUnitId, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void notifyAdLoaded() {
        log("Ad(format=%s, adUnitId=%s, action=onAdLoaded, listener=%s)", format, adUnitId, listener);
        addEvent(AdsEvent.buildAdSdkResponseEvent(format, adUnitId, AdsEventResponse.LOADED));
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void notifyAdUserRewarded() {
        log("Ad(format=%s, adUnitId=%s, action=onAdUserRewarded, listener=%s)", format, adUnitId, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdUserRewarded();
        }
    }

    public boolean isDestroyed() {
        return status == AdStatus.DESTROYED;
    }

    public boolean isLoading() {
        return status == AdStatus.LOADING;
    }

    public void notifyAdDisplayFailed(AdsError error) {
        log("Ad(format=%s, adUnitId=%s, action=onAdDisplayFailed, error=%s, listener=%s)", format, adUnitId, error, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdDisplayFailed(error);
        }
    }

    public void notifyAdClicked() {
        log("Ad(format=%s, adUnitId=%s, action=onAdClicked, listener=%s)", format, adUnitId, listener);
        AdsListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void setStatus(AdStatus status) {
        log("Ad(format=%s, adUnitId=%s): %s change to %s", format, adUnitId, this.status, status);
        this.status = status;
    }

    public void log(Object... args) {
        AdsLog.iTag("AdsManager", args);
    }

    /**
     * Does nothing when no event service is registered, so loads and notifications still work
     * without analytics.
     */
    public void addEvent(AdsEvent event) {
        if (eventService != null) {
            eventService.addEvent(event);
        }
    }
}
