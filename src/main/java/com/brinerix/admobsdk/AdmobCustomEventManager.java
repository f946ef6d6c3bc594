/*
 * Acts as a Google Mobile Ads mediation Adapter backed by BeesSdk. It reports adapter and SDK
 * versions parsed from fixed strings, and initialize starts BeesSdk and relays its outcome to the
 * Mobile Ads callback. Each supported ad format is served by building a format-specific object
 * from the request configuration and load callback, then calling its loadAd. The class holds no
 * fields, so load requests share no state through it and every version query parses its string
 * again.
 */
package com.brinerix.admobsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brinerix.mediation.adapters.admob.internal.AppOpenAdAdapter;
import com.brinerix.mediation.adapters.admob.internal.BannerAdAdapter;
import com.brinerix.mediation.adapters.admob.internal.BeesInterstitialMediationAd;
import com.brinerix.mediation.adapters.admob.internal.BeesNativeMediationAd;
import com.brinerix.mediation.adapters.admob.internal.AdmobRewardedAdWrapper;
import com.brinerix.mediation.adapters.admob.internal.VersionUtils;
import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.NativeAdMapper;

import java.util.List;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

public class AdmobCustomEventManager extends Adapter {
    private VersionInfo parseVersion(String version) {
        String[] versionString = version.split("\\.");
        if (versionString.length >= 3) {
            // Integer.parseInt throws NumberFormatException when one of the first three parts is
            // not a plain integer, such as "4-rc" in "2.0.4-rc"; nothing here catches it, so the
            // exception reaches the caller.
            int major = Integer.parseInt(versionString[0]);
            int minor = Integer.parseInt(versionString[1]);
            int micro = Integer.parseInt(versionString[2]);
            return new VersionInfo(major, minor, micro);
        } else {
            // Fewer than three parts, such as "2.0", do not throw: the method logs an error and
            // falls back to 0.0.0.
            AdsLog.eTag("Admob", "Unexpected adapter version format: " + version + ". Returning 0.0.0 for adapter version.");
            return new VersionInfo(0, 0, 0);
        }
    }


    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // The literal goes through VersionUtils.stripSnapshotSuffix before parsing, so the parser
        // sees whatever that helper returns rather than the raw literal.
        String versionString = VersionUtils.stripSnapshotSuffix("2.0.4");
        return parseVersion(versionString);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        // Derived the same way as the SDK version; "1.1.2" parses to 1.1.2 as long as the helper
        // returns it unchanged.
        String versionString = VersionUtils.stripSnapshotSuffix("1.1.2");
        return parseVersion(versionString);
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull final InitializationCompleteCallback initializationCallback,
                           @NonNull List<MediationConfiguration> configurations) {
        AdsLog.dTag("Admob", "AdmobCustomEventManager start initialize...");
        // Mobile Ads is told about completion only when BeesSdk calls one of the two listener
        // methods below; this method itself returns without answering the callback.
        BeesSdk.getInstance(context).initialize(new OnSdkInitializationListener() {

            @Override
            public void onInitializeFailed(AdsError error) {
                AdsLog.eTag("Admob", "onInitializeFailed: " + error);
                // Only the error's message text is forwarded, because the Mobile Ads failure
                // callback takes a string; the full error appears only in the log line above.
                initializationCallback.onInitializationFailed(error.getErrorMessage());
            }

            @Override
            public void onInitializeSuccess() {
                // Both versions are parsed again here only to build this log message.
                AdsLog.dTag("Admob", "AdmobCustomEventManager initialize(adapterVersion=%s, sdkVersion=%s)", getVersionInfo(), getSDKVersionInfo());
                AdsLog.dTag("Admob", "onInitializeSuccess");
                initializationCallback.onInitializationSucceeded();
            }
        });
    }

    @Override
    public void loadAppOpenAd(@NonNull MediationAppOpenAdConfiguration adConfiguration,
                              @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback) {
        AdsLog.dTag("Admob", "Adapter loadAppOpenAd");
        // A fresh AppOpenAdAdapter is built on every call from the configuration and the load
        // callback, then loading starts; handing the callback to create is the only way this
        // method passes it on.
        AppOpenAdAdapter appOpenAdAdapter = AppOpenAdAdapter.create(adConfiguration, mediationAdLoadCallback);
        appOpenAdAdapter.loadAd();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
                                     mediationAdLoadCallback) {
        AdsLog.dTag("Admob", "Adapter loadBannerAd");
        // The banner object is kept in a local only, and this method returns once loadAd returns;
        // the Mobile Ads callback reaches it solely through create.
        BannerAdAdapter bannerAdapter = BannerAdAdapter.create(adConfiguration, mediationAdLoadCallback);
        bannerAdapter.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration,
                                   @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        AdsLog.dTag("Admob", "Adapter loadInterstitialAd");
        // Interstitial requests use the same create-then-loadAd sequence, with a new object per
        // request.
        BeesInterstitialMediationAd mediationInterstitialAd = BeesInterstitialMediationAd.create(adConfiguration, mediationAdLoadCallback);
        mediationInterstitialAd.loadAd();
    }

    @Override
    public void loadNativeAdMapper(@NonNull MediationNativeAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        AdsLog.dTag("Admob", "Adapter loadNativeAd");
        BeesNativeMediationAd mediationNativeAd = BeesNativeMediationAd.create(adConfiguration, mediationAdLoadCallback);
        // Native requests go through BeesNativeMediationAd, which receives the
        // NativeAdMapper-typed load callback.
        mediationNativeAd.loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd,
                                       MediationRewardedAdCallback> mediationAdLoadCallback) {
        AdsLog.dTag("Admob", "Adapter loadRewardedAd");
        // Rewarded requests are served by AdmobRewardedAdWrapper; the same configuration and
        // callback pair is passed straight to create.
        AdmobRewardedAdWrapper rewardedAdapter = AdmobRewardedAdWrapper.create(adConfiguration, mediationAdLoadCallback);
        rewardedAdapter.loadAd();
    }

}
