/*
 * Loads a RewardedAd through the Google SDK with the request the ad-server step produced. A loaded
 * ad goes to the callback inside a GoogleRewardedAdWrapper. A load error becomes a Google AdsError
 * built from its message.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.internal.AdLoadCallback;
import org.tellevo.ads.core.internal.GoogleRewardedAdWrapper;

/** Loads one Google RewardedAd with the request the ad server's answer built. */
public final class RewardedAdLoader extends AbstractAdManagerLoader {
    public RewardedAdLoader(Context context, AdsChannel adsChannel, AdsFormat adsFormat, String adUnitId) {
        super(context, adsChannel, adsFormat, adUnitId);
    }

    @Override
    public void requestFromServer(AdManagerAdRequest request, final AdLoadCallback callback) {
        // This call only loads; showing the ad and hooking its callbacks are left to the wrapper.
        RewardedAd.load(getAppContext(), getAdUnitId(), request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                log("onAdLoaded");
                // The wrapper carries this loader's channel, format and ad unit, so what it tracks
                // and removes later refers to this same unit.
                callback.onAdLoaded(new GoogleRewardedAdWrapper(getAdsChannel(), getAdsFormat(), getAdUnitId(), ad));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                log("onAdFailedToLoad: " + error.getMessage());
                // Only the message survives into the AdsError; the numeric code of the LoadAdError
                // is lost.
                callback.onAdLoadFailed(AdsError.createGoogleAdError(error.getMessage()));
            }
        });
    }
}
