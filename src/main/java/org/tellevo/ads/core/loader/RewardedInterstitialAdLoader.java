/*
 * Loads a RewardedInterstitialAd with the AdManagerAdRequest built from the ad server's reply. A
 * successful load reaches the AdLoadCallback as a GoogleRewardedInterstitialAdWrapper. A failed
 * load reaches it as a Google AdsError holding only the message.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.internal.AdLoadCallback;
import org.tellevo.ads.core.internal.GoogleRewardedInterstitialAdWrapper;

/** Loads one Google RewardedInterstitialAd with the request the ad server's answer built. */
public final class RewardedInterstitialAdLoader extends AbstractAdManagerLoader {
    public RewardedInterstitialAdLoader(Context context, AdsChannel adsChannel, AdsFormat adsFormat, String adUnitId) {
        super(context, adsChannel, adsFormat, adUnitId);
    }

    @Override
    public void requestFromServer(AdManagerAdRequest request, final AdLoadCallback callback) {
        // Loading only; display and its callbacks are handled later through the wrapper.
        RewardedInterstitialAd.load(getAppContext(), getAdUnitId(), request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                log("onAdLoaded");
                // The wrapper is given this loader's format, channel and ad unit, so its later
                // events and cache handling refer to the unit loaded here.
                callback.onAdLoaded(new GoogleRewardedInterstitialAdWrapper(getAdsFormat(), getAdsChannel(), getAdUnitId(), ad));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                log("onAdFailedToLoad: " + error.getMessage());
                // The error code and any response details of the LoadAdError are dropped; the
                // callback sees the message alone.
                callback.onAdLoadFailed(AdsError.createGoogleAdError(error.getMessage()));
            }
        });
    }
}
