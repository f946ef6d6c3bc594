/*
 * Loads a Bees native ad and reports it to the mediation SDK, wrapped in a BeesNativeAdMapper.
 * create builds the adapter from the mediation configuration. loadAd then initializes the Bees SDK
 * and starts a native loader for the unit id read from the "parameter" server parameter. The
 * loader keeps this object as its listener. Clicks and impressions are forwarded to the callback
 * that onSuccess returns, while display failures are only logged.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.content.Context;
import android.text.TextUtils;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesNativeAdLoader;
import com.brinerix.sdk.callback.NativeAdLoadCallback;
import com.brinerix.sdk.listener.BeesNativeAdListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.manager.nativead.BeesNativeAd;

/**
 * Loads Native ads from the Bees SDK and reports their events to the Mediation SDK.
 */
public class BeesNativeMediationAd implements BeesNativeAdListener {
    private final String adUnitId;
    private final Context context;
    private final MediationAdLoadCallback loadCallback;
    private final MediationNativeAdConfiguration configuration;

    /**
     * Assigned from the value BeesNativeAdLoader.load returns once the SDK has initialized, and
     * then given this object as its listener.
     */
    private BeesNativeAdLoader nativeAdLoader;
    /**
     * Null until a load succeeds, so click and impression events that arrive earlier are logged
     * and otherwise dropped.
     */
    private MediationNativeAdCallback nativeCallback;

    private BeesNativeMediationAd(MediationNativeAdConfiguration configuration,
                                  MediationAdLoadCallback callback) {
        this.configuration = configuration;
        this.loadCallback = callback;
        this.context = configuration.getContext();

        // A missing key yields an empty string, which is reported to the load callback as
        // adUnitIdEmptyError.
        this.adUnitId = configuration.getServerParameters()
                .getString("parameter", "");
        if (TextUtils.isEmpty(adUnitId)) {
            AdsLog.eTag("Admob", "Rewarded Ad load server parameters error!");
            callback.onFailure(AdErrors.adUnitIdEmptyError());
            if (nativeAdLoader != null) {
                nativeAdLoader.destroy();
            }
        }
    }

    public static BeesNativeMediationAd create(
            MediationNativeAdConfiguration configuration,
            MediationAdLoadCallback callback) {
        return new BeesNativeMediationAd(configuration, callback);
    }

    public void loadAd() {
        AdsLog.dTag("Admob", "RewardedAd(adUnitId=%s, test=%b, extras=%s) Loading...", adUnitId,
                configuration.isTestRequest(), configuration.getMediationExtras());

        BeesSdk instance = BeesSdk.getInstance(context);
        // Test requests turn on the Bees debugger; other requests turn it off.
        instance.setDebuggerEnabled(configuration.isTestRequest());
        // The loader is created only after initialization succeeds; an initialization failure goes
        // to the load callback as sdkError.
        instance.initialize(new OnSdkInitializationListener() {
            @Override
            public void onInitializeSuccess() {
                nativeAdLoader = BeesNativeAdLoader.load(context, adUnitId, new NativeAdLoadCallback() {
                    @Override
                    public void onAdLoadFailed(AdsError errorMessage) {
                        AdsLog.dTag("Admob", "NativeAd.BeesAdListener.onAdLoadFailed(adUnitId=%s, error=%s)",
                                adUnitId, errorMessage);
                        loadCallback.onFailure(AdErrors.loadFailedError(errorMessage.getErrorMessage()));
                    }

                    @Override
                    public void onAdLoaded(BeesNativeAd nativeAd) {
                        AdsLog.dTag("Admob", "RewardedAd.BeesAdListener.onAdLoaded(adUnitId=%s)", adUnitId);
                        // The Bees native ad is wrapped in a BeesNativeAdMapper before it goes to
                        // onSuccess, and the returned callback is kept for event reporting.
                        nativeCallback = (MediationNativeAdCallback) loadCallback.onSuccess(new BeesNativeAdMapper(nativeAd));
                    }
                });
                // The listener is attached to the loader rather than to a loaded ad, right after
                // load returns, so the loader's click and impression events reach this object.
                nativeAdLoader.setAdListener(BeesNativeMediationAd.this);
            }

            @Override
            public void onInitializeFailed(AdsError errorMessage) {
                loadCallback.onFailure(AdErrors.sdkError(errorMessage.getErrorMessage()));
            }
        });
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("Admob", "NativeAd.BeesAdListener.onAdClicked(adUnitId=%s)", adUnitId);
        if (nativeCallback != null) nativeCallback.reportAdClicked();
    }

    @Override
    public void onAdDisplayFailed(AdsError errorMessage) {
        // Display failures are only logged and are not passed to the mediation callback.
        AdsLog.dTag("Admob", "NativeAd.BeesAdListener.onAdDisplayFailed(adUnitId=%s)", adUnitId);
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("Admob", "NativeAd.BeesAdListener.onAdImpression(adUnitId=%s)", adUnitId);
        if (nativeCallback != null) nativeCallback.reportAdImpression();
    }
}
