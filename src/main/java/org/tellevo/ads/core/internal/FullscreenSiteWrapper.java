/*
 * Loads and shows a fullscreen ad from the SITE channel. load parses the cached ad-unit JSON from
 * the config service into a BidInfo and passes it to SiteAdsManager. It then reports the result as
 * an event and a listener callback posted to the main thread. isReady defers to
 * SiteAdsManager.canShow for the stored bid. showAd launches AdsActivity with the format and ad
 * unit id, and adds a built ad URL for H5 formats when the site library is not ready to display.
 * The three atomic fields are shared across threads: adUnit is only filled by load, so showAd can
 * only succeed after a load, and destroy sets the flag that mutes later load callbacks.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEventResponse;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.common.utils.StringUtils;
import org.tellevo.ads.core.manager.AdsActivity;

public final class FullscreenSiteWrapper extends AdDemand {

    private static final String TAG = "FullscreenSiteWrapper";

    private final IConfigService configService;
    /**
     * Fixed channel; getChannel returns it, and onLoaded copies it into the LoadedAd handed to the
     * listener.
     */
    private final AdsChannel channel = AdsChannel.SITE;
    /**
     * True only between a successful onLoaded and the next load, show or destroy; showAd reads it
     * to tell an expired ad from one that never loaded.
     */
    private final AtomicBoolean loaded = new AtomicBoolean();
    /**
     * Set once by destroy and never cleared in this class, so every load callback that arrives
     * afterwards returns after logging and the listener is not called.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * The parsed bid for the current load; null means load has not run, parsing failed or destroy
     * cleared it, and isReady then returns false.
     */
    private final AtomicReference<BidInfo> adUnit = new AtomicReference<>();

    public FullscreenSiteWrapper(@NonNull Context context, @NonNull AdsFormat format, @NonNull String adUnitId) {
        super(context, format, adUnitId);
        // May be null; load and showAd both check it before use.
        configService = ModuleManager.getInstance().getService(IConfigService.class);
    }

    @AnyThread
    @Override
    public boolean isReady() {
        BidInfo bid = adUnit.get();
        if (bid == null) {
            return false;
        } else {
            // The loaded flag is only logged here; the result depends solely on
            // SiteAdsManager.canShow for the stored bid.
            boolean isLoaded = loaded.get();
            boolean canShow = SiteAdsManager.getInstance().canShow(bid);

            AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, isLoaded=%s, isReady=%s)",
                    getFormat(), getAdUnitId(), isLoaded, canShow);

            return canShow;
        }
    }

    @NonNull
    @Override
    public AdsChannel getChannel() {
        return channel;
    }

    @AnyThread
    @Override
    public void load(@NonNull final AdLoadListener listener) {
        // Without a config service there is nothing to look up, so load returns without notifying
        // the listener.
        if (configService == null) {
            return;
        }

        clearState();

        // Reset first so that a JSONException below leaves the slot null, which then takes the
        // no-fill path.
        adUnit.set(null);
        try {
            String json = configService.getAdUnitInfo(getFormat(), getAdUnitId());
            AtomicReference<BidInfo> unit = adUnit;
            BidInfo bid = BidInfo.fromCachedJson(new JSONObject(json));
            // Stores the parsed bid only if the slot is still null; if another thread stored one
            // first, the loop exits at once and that other bid is kept.
            if (!unit.compareAndSet(null, bid)) {
                while (unit.get() == null && !unit.compareAndSet(null, bid)) {
                }
            }
        } catch (JSONException ignore) {
        }

        BidInfo bid = adUnit.get();
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, site=%s)", getFormat(), getAdUnitId(), bid == null ? "notSupport" : "support");
        // No bid means the unit has no site configuration: a FAILURE event is sent and the
        // listener gets a no-fill error on the main thread.
        if (bid == null) {
            sendEvent(AdsEventResponse.FAILURE);
            postLoadFailed(listener, AdsError.createAdNotFillError());
            return;
        }

        // Clears any loaded state from an earlier load, so showAd during this load reports "not
        // ready" rather than "expired".
        loaded.compareAndSet(true, false);

        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) start loading..;", getFormat(), getAdUnitId());
        // The site domain is looked up by the bid's own format, not the wrapper's; the callbacks
        // below may arrive on any thread, which is why each result goes through the post helpers.
        SiteAdsManager.getInstance().load(getContext(), configService.getSiteDomain(bid.getFormat()), configService.getAdOrderId(), configService.isDebuggerEnabled(), bid, new SiteLoadListener(getAdUnitId()) {

            @Override
            public void onTimeout() {
                // Each callback first checks destroyed, so a wrapper destroyed mid-load never
                // reports a timeout, success or failure.
                if (destroyed.get()) {
                    AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoadFailed, destroy=true)", getFormat(), getAdUnitId());
                    return;
                }
                AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=timeout)", getFormat(), getAdUnitId());
                sendEvent(AdsEventResponse.TIMEOUT);
                postLoadFailed(listener, AdsError.createAdLoadTimeoutError());
            }

            @Override
            public void onLoaded() {
                if (destroyed.get()) {
                    AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoaded, destroy=true)", getFormat(), getAdUnitId());
                    return;
                }
                // Re-reads the slot at callback time: if a destroy or a new load has cleared it
                // meanwhile, the success is reported to the listener as no-fill.
                BidInfo loaded = adUnit.get();
                if (loaded != null) {
                    AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoaded)", getFormat(), getAdUnitId());
                    FullscreenSiteWrapper.this.loaded.compareAndSet(false, true);
                    sendEvent(AdsEventResponse.LOADED);
                    // Prefers the bid's format for the LoadedAd and falls back to the wrapper's
                    // format when the bid has none.
                    AdsFormat format = loaded.getFormat() != null ? loaded.getFormat() : getFormat();
                    postLoaded(listener, new LoadedAd(getChannel(), format, loaded.getAdUnitId()));
                } else {
                    AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoadFailed)", getFormat(), getAdUnitId());
                    sendEvent(AdsEventResponse.FAILURE);
                    postLoadFailed(listener, AdsError.createAdNotFillError());
                }
            }

            @Override
            public void onFailed() {
                if (destroyed.get()) {
                    AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoadFailed, destroy=true)", getFormat(), getAdUnitId());
                    return;
                }
                AdsLog.eTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoadFailed)", getFormat(), getAdUnitId());
                sendEvent(AdsEventResponse.FAILURE);
                postLoadFailed(listener, AdsError.createAdNotFillError());
            }
        });
    }

    @MainThread
    @Override
    public void showAd(@NonNull Activity activity) {
        boolean isReady = isReady();
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, isReady=%s, action=show)", getFormat(), getAdUnitId(), isReady);

        // Picks the error: loaded true but canShow false gives "expired" (e.g. onLoaded fired,
        // then the site ad lapsed); loaded false gives "not ready".
        if (!isReady) {
            AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
            if (loaded.get()) {
                markExpired();
                event.setError(AdsError.createAdExpiredError());
            } else {
                markNotReady();
                event.setError(AdsError.createAdNotReadyError());
            }
            dispatchDisplayEvent(event);
            return;
        }

        // Cleared before launching, so a later failed showAd without a new load reports "not
        // ready" instead of "expired".
        loaded.set(false);

        Intent intent = new Intent(activity, AdsActivity.class);
        Bundle bundle = new Bundle();
        // AdsActivity receives format type and ad unit id inside one bundle stored under
        // "ads_wgt_info".
        bundle.putInt("ads_wgt_ad_format", getFormat().getType());
        bundle.putString("ads_wgt_ad_id", getAdUnitId());

        BidInfo adUnit = this.adUnit.get();

        // H5 formats need a prebuilt ad URL while the site library is not ready to display
        if (!SiteAdsManager.getInstance().isReadyToDisplay()) {
            // Only REWARDED_H5 and INTERSTITIAL_H5 need a URL; other formats launch without one
            // even while the library is not ready.
            if (adUnit != null && (
                    adUnit.getFormat() == AdsFormat.REWARDED_H5 ||
                            adUnit.getFormat() == AdsFormat.INTERSTITIAL_H5)) {
                if (configService == null) {
                    markNotReady();
                    AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                    event.setError(AdsError.createAdNotReadyError());
                    dispatchDisplayEvent(event);
                    return;
                }
                String adContent = SiteAdsManager.getInstance().buildAdUrl(configService.getSiteDomain(adUnit.getFormat()), configService.getAdOrderId(), configService.isDebuggerEnabled(), adUnit);
                // A built string that is not a web URL aborts the show with a not-ready error
                // before any activity starts.
                if (!StringUtils.isWebUrl(adContent)) {
                    markNotReady();
                    AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                    event.setError(AdsError.createAdNotReadyError());
                    dispatchDisplayEvent(event);
                    return;
                }
                bundle.putString("ads_wgt_ad_url", adContent);
            }
        }

        intent.putExtra("ads_wgt_info", bundle);

        activity.startActivity(intent);
        // Passing 0 for both animations removes the activity transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Both post helpers hop to the main thread, so the listener is called there whatever thread
     * load or SiteAdsManager used.
     */
    private void postLoaded(final AdLoadListener listener, final LoadedAd loadedAd) {
        TaskManager.getInstance().runMainThread(() -> {
            deliverLoaded(listener, loadedAd);
        });
    }

    private void postLoadFailed(final AdLoadListener listener, final AdsError error) {
        TaskManager.getInstance().runMainThread(() -> {
            deliverLoadFailed(listener, error);
        });
    }

    private static void deliverLoaded(final AdLoadListener listener, final LoadedAd loadedAd) {
        listener.onAdLoaded(loadedAd);
    }

    private static void deliverLoadFailed(final AdLoadListener listener, final AdsError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    public void destroy() {
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) start destroy...", getFormat(), getAdUnitId());
        // The base class is destroyed first, then the bid and loaded flag are cleared, and only
        // then is destroyed set.
        super.destroy();
        this.adUnit.set(null);
        this.loaded.set(false);
        this.destroyed.compareAndSet(false, true);
    }
}
