/*
 * Wraps a Google Mobile Ads RewardedInterstitialAd for the GoogleAdWrapper base, with the same
 * event mapping as the rewarded wrapper. show first registers a FullScreenContentCallback whose
 * methods each log, track an AdsEvent and dispatch an AdDisplayEvent, then shows the ad with a
 * listener for the earned reward. Dismissal and show failure are terminal: both drop the ad from
 * AdCacheManager and call destroy, which unregisters the callback.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

public final class GoogleRewardedInterstitialAdWrapper extends GoogleAdWrapper {

    private final RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Takes format before channel, unlike GoogleRewardedAdWrapper, and passes them to super as
     * channel, format.
     */
    public GoogleRewardedInterstitialAdWrapper(@NonNull AdsFormat format, @NonNull AdsChannel channel, @NonNull String adUnitId, @NonNull RewardedInterstitialAd ad) {
        super(channel, format, adUnitId);
        rewardedInterstitialAd = ad;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering after super.destroy stops further SDK callbacks for this ad from reaching
        // this wrapper.
        rewardedInterstitialAd.setFullScreenContentCallback(null);
    }

    @Override
    @NonNull
    public RewardedInterstitialAd getAd() {
        return rewardedInterstitialAd;
    }

    @MainThread
    @Override
    public void show(@NonNull Activity activity) {
        // Set the ad's FullScreenContentCallback to handle ad events.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onAdClicked(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdClickEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.CLICK);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onAdDismissedFullScreenContent(adUnitId=%s)", getAdUnitId());
                // Removes the cache entry keyed by the SDK ad's unit id before the hidden event is
                // tracked and dispatched.
                AdCacheManager.getInstance().remove(getAd().getAdUnitId());
                trackEvent(AdsEvent.buildAdHiddenEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.HIDDEN);

                // Destroying last lets the HIDDEN event go out first; afterwards the callback is
                // detached.
                destroy();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onAdFailedToShowFullScreenContent(adUnitId=%s, error=%s)", getAdUnitId(), adError);
                AdCacheManager.getInstance().remove(getAd().getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayFailureEvent(getChannel(), getFormat(), getAdUnitId()));
                AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                // Wraps the SDK error's message into an AdsError attached to DISPLAY_FAILED.
                event.setError(AdsError.createGoogleAdError(adError.getMessage()));
                notifyDisplayEvent(event);

                destroy();
            }

            @Override
            public void onAdImpression() {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onAdImpression(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdImpressionEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.IMPRESSION);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onAdShowedFullScreenContent(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.DISPLAYED);
            }
        });

        // The reward listener passed to show reports the reward as its own tracked event and
        // REWARD_EARNED.
        rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                AdsLog.iTag("GoogleRewardedInterstitialAd", "FullScreenContentCallback.onUserEarnedReward(adUnitId=%s)", getAdUnitId());

                trackEvent(AdsEvent.buildAdRewardEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.REWARD_EARNED);
            }
        });
    }
}
