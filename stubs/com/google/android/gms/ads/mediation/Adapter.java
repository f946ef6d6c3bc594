// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import java.util.List;

/** A format an adapter does not override answers its load with an error, as in the real API. */
public abstract class Adapter {
    public abstract void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> configurations);
    public abstract VersionInfo getVersionInfo();
    public abstract VersionInfo getSDKVersionInfo();

    public void loadBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) { unsupported(callback, "banner"); }
    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) { unsupported(callback, "interstitial"); }
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) { unsupported(callback, "rewarded"); }
    public void loadRewardedInterstitialAd(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) { unsupported(callback, "rewarded interstitial"); }
    public void loadNativeAd(MediationNativeAdConfiguration configuration, MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback) { unsupported(callback, "native"); }
    public void loadNativeAdMapper(MediationNativeAdConfiguration configuration, MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback) { unsupported(callback, "native"); }
    public void loadAppOpenAd(MediationAppOpenAdConfiguration configuration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) { unsupported(callback, "app open"); }

    private void unsupported(MediationAdLoadCallback<?, ?> callback, String format) {
        callback.onFailure(new AdError(7, getClass().getSimpleName() + " does not support " + format + " ads.", "com.google.android.gms.ads"));
    }
}
