/*
 * Holds a loaded AppOpenAd. show installs a FullScreenContentCallback and then shows the ad; each
 * Google callback is logged, recorded as an event and forwarded as a display event. Dismissal or a
 * failure to show ends the ad: it is removed from AdCacheManager by ad unit, reported, and
 * destroyed. Destroying clears both the listener and the Google callback.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

/** A loaded Google AppOpenAd: shows it and turns its full-screen callbacks into display events, as GoogleRewardedAdWrapper does. */
public final class GoogleAppOpenAdWrapper extends GoogleAdWrapper {
    private final AppOpenAd ad;

    public GoogleAppOpenAdWrapper(@NonNull AdsChannel channel, @NonNull AdsFormat format, @NonNull String adUnitId, @NonNull AppOpenAd ad) {
        super(channel, format, adUnitId);
        this.ad = ad;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the Google callback means callbacks that arrive after destroy no longer reach
        // this wrapper.
        ad.setFullScreenContentCallback(null);
    }

    @Override
    @NonNull
    public AppOpenAd getAd() {
        return ad;
    }

    @MainThread
    @Override
    public void show(@NonNull Activity activity) {
        // The callback is set before ad.show so that no early callback is missed. Calling show a
        // second time replaces the earlier callback.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsLog.iTag("GoogleAppOpenAd", "onAdClicked(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdClickEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.CLICK);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsLog.iTag("GoogleAppOpenAd", "onAdDismissedFullScreenContent(adUnitId=%s)", getAdUnitId());
                // Removing the ad from the cache first keeps the spent ad from being handed out
                // again under this ad unit.
                AdCacheManager.getInstance().remove(getAdUnitId());
                trackEvent(AdsEvent.buildAdHiddenEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.HIDDEN);
                // destroy comes last because it nulls the listener that notifyDisplayEvent reads.
                // Calling it earlier would drop the HIDDEN event.
                destroy();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdsLog.iTag("GoogleAppOpenAd", "onAdFailedToShowFullScreenContent(adUnitId=%s, error=%s)", getAdUnitId(), adError);
                AdCacheManager.getInstance().remove(getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayFailureEvent(getChannel(), getFormat(), getAdUnitId()));
                AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                // Only Google's message is carried into the AdsError; the code and domain of the
                // AdError are not passed on.
                event.setError(AdsError.createGoogleAdError(adError.getMessage()));
                notifyDisplayEvent(event);
                destroy();
            }

            @Override
            public void onAdImpression() {
                // Unlike dismissal, impression and show events leave the cache entry and the
                // listener as they are.
                trackEvent(AdsEvent.buildAdImpressionEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.IMPRESSION);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                trackEvent(AdsEvent.buildAdDisplayEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.DISPLAYED);
            }
        });
        ad.show(activity);
    }
}
