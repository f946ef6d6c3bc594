/*
 * Adapts a Google Mobile Ads RewardedAd to the GoogleAdWrapper base. show installs a
 * FullScreenContentCallback that turns each SDK callback into a tracked AdsEvent plus an
 * AdDisplayEvent, then shows the ad with a reward listener. A dismissal or a failure to show
 * removes the ad from AdCacheManager and destroys the wrapper. destroy detaches the callback, so
 * the SDK stops reporting to this instance.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

public final class GoogleRewardedAdWrapper extends GoogleAdWrapper {

    private final RewardedAd rewardedAd;

    /**
     * Takes channel before format, the reverse of GoogleRewardedInterstitialAdWrapper's
     * constructor.
     */
    public GoogleRewardedAdWrapper(@NonNull AdsChannel channel, @NonNull AdsFormat format, @NonNull String adUnitId, @NonNull RewardedAd rewardedAd) {
        super(channel, format, adUnitId);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaching the callback keeps SDK events for this ad from reaching a destroyed wrapper.
        rewardedAd.setFullScreenContentCallback(null);
    }

    @Override
    @NonNull
    public RewardedAd getAd() {
        return rewardedAd;
    }

    @MainThread
    @Override
    public void show(@NonNull Activity activity) {
        // Set the ad's FullScreenContentCallback to handle ad events.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onAdClicked(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdClickEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.CLICK);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onAdDismissedFullScreenContent(adUnitId=%s)", getAdUnitId());
                // The cache entry is keyed by the SDK ad's own unit id, not the wrapper's
                // getAdUnitId.
                AdCacheManager.getInstance().remove(getAd().getAdUnitId());
                trackEvent(AdsEvent.buildAdHiddenEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.HIDDEN);

                // Called last, so the HIDDEN event is dispatched while the wrapper is still live;
                // destroy also clears this callback.
                destroy();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onAdFailedToShowFullScreenContent(adUnitId=%s, error=%s)", getAdUnitId(), adError);
                AdCacheManager.getInstance().remove(getAd().getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayFailureEvent(getChannel(), getFormat(), getAdUnitId()));
                AdDisplayEvent event = AdDisplayEvent.DISPLAY_FAILED;
                // Only the SDK error's message is carried into the AdsError; its code is only
                // logged.
                event.setError(AdsError.createGoogleAdError(adError.getMessage()));
                notifyDisplayEvent(event);

                destroy();
            }

            @Override
            public void onAdImpression() {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onAdImpression(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdImpressionEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.IMPRESSION);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onAdShowedFullScreenContent(adUnitId=%s)", getAdUnitId());
                trackEvent(AdsEvent.buildAdDisplayEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.DISPLAYED);
            }
        });

        // The reward listener is separate from the content callback; it tracks a reward event and
        // dispatches REWARD_EARNED.
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                AdsLog.iTag("GoogleRewardedAd", "FullScreenContentCallback.onUserEarnedReward(adUnitId=%s)", getAdUnitId());

                trackEvent(AdsEvent.buildAdRewardEvent(getChannel(), getFormat(), getAdUnitId()));
                notifyDisplayEvent(AdDisplayEvent.REWARD_EARNED);
            }
        });
    }
}
