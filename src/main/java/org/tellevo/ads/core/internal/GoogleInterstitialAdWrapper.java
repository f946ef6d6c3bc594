/*
 * Wraps a loaded InterstitialAd. show hooks a FullScreenContentCallback onto the ad and then
 * displays it; every Google callback becomes a logged message, a tracked event and a display event
 * for the listener. The ad is finished on dismissal or a failure to show: the cache entry for its
 * ad unit is removed, the outcome is reported, and destroy detaches both the listener and the
 * Google callback.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

/** A loaded Google InterstitialAd: shows it and turns its full-screen callbacks into display events, as GoogleRewardedAdWrapper does. */
public final class GoogleInterstitialAdWrapper extends GoogleAdWrapper {
    private final InterstitialAd ad;

    public GoogleInterstitialAdWrapper(@NonNull AdsChannel channel, @NonNull AdsFormat format, @NonNull String adUnitId, @NonNull InterstitialAd ad) {
        super(channel, format, adUnitId);
        this.ad = ad;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaching the Google callback keeps late callbacks from firing into a wrapper that has
        // already been destroyed.
        ad.setFullScreenContentCallback(null);
    }

    @Override
    @NonNull
    public InterstitialAd getAd() {
        return ad;
    }

    @MainThread
    @Override
    public void show(@NonNull Activity activity) {
        // The callback must be in place before ad.show, otherwise the first callbacks could be
        // lost. A repeated show swaps in a fresh callback.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsLog.iTag("GoogleInterstitialAd", "onAdClicked(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdClickEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.CLICK);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsLog.iTag("GoogleInterstitialAd", "onAdDismissedFullScreenContent(adUnitId=%s)", getAdUnitId());
                // The cache entry goes first, so the closed ad cannot be picked up again for this
                // ad unit.
                AdCacheManager.getInstance().remove(getAdUnitId());
                trackEvent(AdsEvent.buildAdHiddenEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.HIDDEN);
                // destroy has to follow the notification, since it clears the listener that
                // notifyDisplayEvent uses; done earlier, it would swallow HIDDEN.
                destroy();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdsLog.iTag("GoogleInterstitialAd", "onAdFailedToShowFullScreenContent(adUnitId=%s, error=%s)", getAdUnitId(), adError);
                AdCacheManager.getInstance().remove(getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayFailureEvent(getChannel(), getFormat(), getAdUnitId()));
                AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                // The AdsError keeps just Google's message text; the AdError's code is not carried
                // over.
                event.setError(AdsError.createGoogleAdError(adError.getMessage()));
                notifyDisplayEvent(event);
                destroy();
            }

            @Override
            public void onAdImpression() {
                // These two callbacks only report. The ad stays cached and keeps its listener
                // until it is hidden or fails.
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
