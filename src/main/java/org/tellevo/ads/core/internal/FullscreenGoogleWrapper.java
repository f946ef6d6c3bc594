/*
 * Supplies ads from the GOOGLE channel to FullscreenEventHandler and keeps each loaded
 * GoogleAdWrapper in the AdCacheManager instance, keyed by ad unit id. load reuses an unexpired
 * cached ad, evicts and destroys an expired one, or else builds a loader for the format and caches
 * what it returns. isReady and showAd both read that cache rather than a field of this object, so
 * a cached ad is found by any wrapper with the same unit id. showAd checks expiry again and either
 * shows the ad with the channel listener or dispatches DISPLAY_FAILED.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;
import android.content.Context;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEventResponse;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.loader.AbstractAdManagerLoader;
import org.tellevo.ads.core.loader.AppOpenAdLoader;
import org.tellevo.ads.core.loader.InterstitialAdLoader;
import org.tellevo.ads.core.loader.RewardedAdLoader;
import org.tellevo.ads.core.loader.RewardedInterstitialAdLoader;

public final class FullscreenGoogleWrapper extends AdDemand {
    private static final String TAG = "FullscreenGoogleWrapper";

    private final AdsChannel channel = AdsChannel.GOOGLE;

    public FullscreenGoogleWrapper(Context context, AdsFormat adsFormat, String unitId) {
        super(context, adsFormat, unitId);
    }

    @Override
    public boolean isReady() {
        // Only the presence of an entry counts here; expiry is checked in showAd. An expired entry
        // therefore passes this check, and its failure arrives as a display event instead of a
        // fallback to the next source.
        return AdCacheManager.getInstance().get(getAdUnitId()) != null;
    }

    @Override
    public void load(AdLoadListener listener) {
        clearState();

        GoogleAdWrapper wrapper = AdCacheManager.getInstance().get(getAdUnitId());
        if (wrapper != null) {
            // A cache hit sends a LOADED event and notifies the listener on the main thread, with
            // no new request.
            if (!wrapper.isExpired()) {
                AdsLog.eTag(TAG, "Ad(format==%s, adUnitId=%s, action=onAdCacheLoaded)", getFormat(), getAdUnitId());
                sendEvent(AdsEventResponse.LOADED);
                postLoaded(listener, wrapper);
                return;
            }
            AdsLog.eTag(TAG, "Ad(format==%s, adUnitId=%s, action=onAdExpired)", getFormat(), getAdUnitId());
            // The expired ad is evicted and destroyed, and loading falls through to a fresh
            // request.
            AdCacheManager.getInstance().remove(getAdUnitId());
            wrapper.destroy();
        }

        AbstractAdManagerLoader internalLoader = createLoader();
        // Only the four fullscreen formats get a loader. Any other format is reported as an
        // internal error, posted to the main thread.
        if (internalLoader == null) {
            sendEvent(AdsEventResponse.FAILURE);
            postLoadFailed(listener, AdsError.createInternalError());
            return;
        }

        internalLoader.requestAd(new AdLoadCallback<GoogleAdWrapper>() {
            @Override
            public void onAdLoaded(GoogleAdWrapper ad) {
                AdsLog.eTag(TAG, "Ad(format==%s, adUnitId=%s, action=onAdLoaded)", getFormat(), getAdUnitId());
                sendEvent(AdsEventResponse.LOADED);
                // The ad is cached before the listener runs, so isReady is already true when the
                // handler keeps this source. Unlike the cache-hit path, these callbacks call the
                // listener directly rather than through runMainThread.
                AdCacheManager.getInstance().put(getAdUnitId(), ad);
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(AdsError error) {
                AdsLog.iTag(TAG, "Ad(format==%s, adUnitId=%s, action=onAdLoadFailed)", getFormat(), getAdUnitId());
                sendEvent(AdsEventResponse.FAILURE);
                listener.onAdLoadFailed(error);
            }
        });
    }

    private AbstractAdManagerLoader createLoader() {
        AbstractAdManagerLoader loader = null;
        AdsFormat format = getFormat();
        if (format == AdsFormat.APP_OPEN) {
            loader = new AppOpenAdLoader(getContext(), getChannel(), getFormat(), getAdUnitId());
        } else if (format == AdsFormat.INTERSTITIAL) {
            loader = new InterstitialAdLoader(getContext(), getChannel(), getFormat(), getAdUnitId());
        } else if (format == AdsFormat.REWARDED) {
            loader = new RewardedAdLoader(getContext(), getChannel(), getFormat(), getAdUnitId());
        } else if (format == AdsFormat.REWARDED_INTERSTITIAL) {
            loader = new RewardedInterstitialAdLoader(getContext(), getChannel(), getFormat(), getAdUnitId());
        }
        return loader;
    }

    private void postLoadFailed(final AdLoadListener listener, final AdsError error) {
        TaskManager.getInstance().runMainThread(() -> notifyLoadFailed(listener, error));
    }

    private static void notifyLoadFailed(AdLoadListener listener, AdsError error) {
        listener.onAdLoadFailed(error);
    }

    private void postLoaded(final AdLoadListener listener, final GoogleAdWrapper object) {
        TaskManager.getInstance().runMainThread(() -> notifyLoaded(listener, object));
    }

    private static void notifyLoaded(AdLoadListener listener, GoogleAdWrapper ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void showAd(Activity activity) {
        GoogleAdWrapper wrapper = AdCacheManager.getInstance().get(getAdUnitId());
        // With no cached ad, the failure carries a not-ready error.
        if (wrapper == null) {
            AdsLog.iTag(TAG, "Ad(format==%s, adUnitId=%s, action=notReady)", getFormat(), getAdUnitId());
            markNotReady();
            AdDisplayEvent displayEvent = AdDisplayEvent.DISPLAY_FAILED;
            displayEvent.setError(AdsError.createAdNotReadyError());
            dispatchDisplayEvent(displayEvent);
            return;
        }
        // An expired ad is evicted and destroyed here too, and the failure carries an expired
        // error.
        if (wrapper.isExpired()) {
            AdsLog.iTag(TAG, "Ad(format==%s, adUnitId=%s, action=expired)", getFormat(), getAdUnitId());
            AdCacheManager.getInstance().remove(getAdUnitId());
            wrapper.destroy();
            markExpired();
            AdDisplayEvent failureEvent = AdDisplayEvent.DISPLAY_FAILED;
            failureEvent.setError(AdsError.createAdExpiredError());
            dispatchDisplayEvent(failureEvent);
            return;
        }

        // The channel listener is attached before show, so every display event from the ad has a
        // receiver.
        wrapper.setListener(getChannelListener());
        AdsLog.iTag(TAG, "Ad(format==%s, adUnitId=%s) start showing...", getFormat(), getAdUnitId());
        wrapper.show(activity);
    }

    @Override
    public void destroy() {
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) start destroy...", getFormat(), getAdUnitId());
        // The cached ad is left in AdCacheManager; only the base cleanup runs.
        super.destroy();
    }

    @Override
    public AdsChannel getChannel() {
        // This same value is passed to every loader built in createLoader.
        return channel;
    }
}
