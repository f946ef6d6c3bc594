/*
 * Adapts a Bees interstitial ad to the mediation interstitial interface. create builds the adapter
 * from the mediation configuration, loadAd initializes the Bees SDK and then loads an ad for the
 * unit id found in the server parameters, and showAd displays it. On a successful load, the
 * adapter passes itself to the mediation SDK's onSuccess and keeps the callback it returns. The
 * listener methods use that callback to forward click, open, impression, show-failure and close
 * events. The calls must come in order: create, then loadAd, then showAd, because showAd only
 * registers this object as the ad's listener just before it shows the ad.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesInterstitialAd;
import com.brinerix.sdk.callback.InterstitialAdLoadCallback;
import com.brinerix.sdk.listener.BrineRixListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

/**
 * A wrapper class of Bees SDK's Interstitial ads which implements Mediation Interstitial Ads API that
 * is used to render Interstitial ads from the Bees SDK within the Mediation SDK.
 */
public class BeesInterstitialMediationAd implements MediationInterstitialAd, BrineRixListener {
    /**
     * Read from the "parameter" server parameter and fixed for the adapter's lifetime.
     */
    private final String adUnitId;
    private final Context context;
    private final MediationAdLoadCallback loadCallback;
    private final MediationInterstitialAdConfiguration configuration;

    /**
     * Set by the load callback on success and cleared on load failure; showAd refuses to show
     * while it is null.
     */
    private BeesInterstitialAd interstitialAd;
    /**
     * Holds what loadCallback.onSuccess returns and stays null until a load succeeds, so every
     * event handler checks it before forwarding.
     */
    private MediationInterstitialAdCallback mediationCallback;

    private BeesInterstitialMediationAd(MediationInterstitialAdConfiguration configuration,
                                        MediationAdLoadCallback callback) {
        this.configuration = configuration;
        this.loadCallback = callback;
        this.context = configuration.getContext();

        // A missing key yields an empty string, which the check below reports to the load callback
        // as adUnitIdEmptyError.
        this.adUnitId = configuration.getServerParameters()
                .getString("parameter", "");
        if (TextUtils.isEmpty(adUnitId)) {
            AdsLog.eTag("Admob", "Interstitial Ad load server parameters error!");
            callback.onFailure(AdErrors.adUnitIdEmptyError());
        }
    }

    /**
     * Stands in for the private constructor; the caller must still call loadAd to start loading.
     */
    public static BeesInterstitialMediationAd create(
            MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback callback) {
        return new BeesInterstitialMediationAd(configuration, callback);
    }

    public void loadAd() {
        AdsLog.dTag("Admob", "InterstitialAd(adUnitId=%s, test=%b, extras=%s) Loading...", adUnitId,
                configuration.isTestRequest(), configuration.getMediationExtras());

        BeesSdk instance = BeesSdk.getInstance(context);
        // The Bees debugger follows the request's test flag, so test requests turn it on and other
        // requests turn it off.
        instance.setDebuggerEnabled(configuration.isTestRequest());
        // Loading waits for SDK initialization; if initialization fails, it is reported as
        // sdkError and no load is started.
        instance.initialize(new OnSdkInitializationListener() {
            @Override
            public void onInitializeSuccess() {
                BeesInterstitialAd.load(context, adUnitId, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoadFailed(AdsError errorMessage) {
                        AdsLog.dTag("Admob", "InterstitialAdListener.onAdLoadFailed(adUnitId=%s, error=%s)",
                                adUnitId, errorMessage);
                        // Clearing the reference makes a later showAd fail with adNotReadyError
                        // instead of showing an earlier ad.
                        interstitialAd = null;
                        loadCallback.onFailure(AdErrors.loadFailedError(errorMessage.getErrorMessage()));
                    }

                    @Override
                    public void onAdLoaded(BeesInterstitialAd instance) {
                        AdsLog.dTag("Admob", "InterstitialAdListener.onAdLoaded(adUnitId=%s)", adUnitId);
                        interstitialAd = instance;
                        // onSuccess hands this adapter to the mediation SDK and returns the event
                        // callback, cast here to the interstitial callback type.
                        mediationCallback = (MediationInterstitialAdCallback) loadCallback.onSuccess(BeesInterstitialMediationAd.this);
                    }
                });
            }

            @Override
            public void onInitializeFailed(AdsError errorMessage) {
                loadCallback.onFailure(AdErrors.sdkError(errorMessage.getErrorMessage()));
            }
        });
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("Admob", "InterstitialAdListener.onAdClicked(adUnitId=%s)", adUnitId);
        if (mediationCallback != null) mediationCallback.reportAdClicked();
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("Admob", "InterstitialAdListener.onAdDisplayed(adUnitId=%s)", adUnitId);
        if (mediationCallback != null) mediationCallback.onAdOpened();
    }

    @Override
    public void onAdDisplayFailed(AdsError errorMessage) {
        AdsLog.dTag("Admob", "InterstitialAdListener.onAdDisplayFailed(adUnitId=%s, error=%s)",
                adUnitId, errorMessage);
        if (mediationCallback != null) {
            mediationCallback.onAdFailedToShow(AdErrors.showFailedError(errorMessage.getErrorMessage()));
        }
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("Admob", "InterstitialAdListener.onAdImpression(adUnitId=%s)", adUnitId);
        if (mediationCallback != null) mediationCallback.reportAdImpression();
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("Admob", "InterstitialAdListener.onAdHidden(adUnitId=%s)", adUnitId);
        if (mediationCallback != null) mediationCallback.onAdClosed();
    }

    @Override
    public void showAd(Context context) {
        // The Bees ad is shown from an Activity, so any other Context is rejected with
        // activityRequiredError through the load callback.
        if (!(context instanceof Activity)) {
            AdError error = AdErrors.activityRequiredError();
            AdsLog.dTag("Admob", "InterstitialAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        if (interstitialAd == null) {
            AdError error = AdErrors.adNotReadyError();
            AdsLog.dTag("Admob", "InterstitialAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        // Registers this object for display events just before showing, which lets the listener
        // methods above receive this show's events.
        interstitialAd.setAdListener(this);
        AdsLog.dTag("Admob", "InterstitialAd(adUnitId=%s).showAd", adUnitId);
        interstitialAd.show((Activity) context);
    }
}
