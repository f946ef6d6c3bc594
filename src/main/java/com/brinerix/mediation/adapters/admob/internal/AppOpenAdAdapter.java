/*
 * Connects the Google mediation app-open flow to the BeesSdk app-open ad. The constructor reads
 * the ad unit id from the server parameter "parameter" and reports an empty id as a load failure.
 * loadAd initializes the shared BeesSdk, then loads the ad; on success it keeps the ad and the
 * event callback that onSuccess returns. The BrineRixListener methods forward display, click,
 * impression and hide events to that callback. showAd needs an Activity and a loaded ad, and
 * attaches this adapter as the listener just before showing.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesAppOpenAd;
import com.brinerix.sdk.callback.AppOpenAdLoadCallback;
import com.brinerix.sdk.listener.BrineRixListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

public class AppOpenAdAdapter implements MediationAppOpenAd, BrineRixListener {

    private static final String TAG = "Admob";

    /**
     * Set only in onAdLoaded and reset to null when a load fails; showAd refuses to show while it
     * is null.
     */
    private BeesAppOpenAd ad;

    /**
     * Stays null until onSuccess returns it, so every listener method checks it before forwarding
     * an event.
     */
    private MediationAppOpenAdCallback callback;
    private final MediationAppOpenAdConfiguration configuration;
    private final MediationAdLoadCallback loadCallback;
    private final Context context;
    private final String adUnitId;

    private AppOpenAdAdapter(MediationAppOpenAdConfiguration configuration,
                             MediationAdLoadCallback loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;

        context = configuration.getContext();

        Bundle bundle = configuration.getServerParameters();
        // A missing key falls back to "", so one isEmpty check covers both an absent and a blank
        // id.
        adUnitId = bundle.getString("parameter", "");
        if (TextUtils.isEmpty(adUnitId)) {
            AdsLog.eTag(TAG, "AppOpen Ad load server parameters error!");
            // The failure is only reported; the object is still built and returned by create.
            loadCallback.onFailure(AdErrors.adUnitIdEmptyError());
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdClicked(adUnitId=%s)", adUnitId);
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError adsError) {
        AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdDisplayFailed(adUnitId=%s, error=%s)", adUnitId, adsError);
        if (callback != null) {
            // The SDK's display error message is rewrapped as a code 105 error for the mediation
            // callback.
            callback.onAdFailedToShow(AdErrors.showFailedError(adsError.getErrorMessage()));
        }
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdDisplayed(adUnitId=%s)", adUnitId);
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdHidden(adUnitId=%s)", adUnitId);
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdImpression(adUnitId=%s)", adUnitId);
        if (callback != null) {
            callback.reportAdImpression();
        }
    }

    @Override
    public void showAd(Context context) {
        // The Bees ad is shown from an Activity; a null context also fails instanceof and takes
        // this branch.
        if (!(context instanceof Activity)) {
            AdError error = AdErrors.activityRequiredError();
            AdsLog.dTag(TAG, "AppOpenAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        if (this.ad == null) {
            AdError error = AdErrors.adNotReadyError();
            AdsLog.dTag(TAG, "AppOpenAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        // The listener is attached right before show so that display, click, impression and hide
        // events reach this adapter.
        this.ad.setAdListener(this);
        AdsLog.dTag(TAG, "AppOpenAd(adUnitId=%s).showAd", adUnitId);
        this.ad.show((Activity) context);
    }

    /**
     * The constructor is private, so this is the only way to build the adapter; the caller then
     * starts loading with loadAd.
     */
    public static AppOpenAdAdapter create(MediationAppOpenAdConfiguration appOpenAdConfiguration,
                                          MediationAdLoadCallback adLoadCallback) {
        return new AppOpenAdAdapter(appOpenAdConfiguration, adLoadCallback);
    }

    public void loadAd() {
        AdsLog.dTag(TAG, "AppOpenAd(adUnitId=%s, test=%b, extras=%s) Loading...",
                adUnitId,
                configuration.isTestRequest(),
                configuration.getMediationExtras());

        // BeesSdk Instance
        BeesSdk sdk = BeesSdk.getInstance(this.context);
        // Debug mode on the shared SDK instance follows whether the request is a test request,
        // e.g. false turns it off.
        sdk.setDebuggerEnabled(configuration.isTestRequest());
        sdk.initialize(new OnSdkInitializationListener() {
            @Override
            public void onInitializeFailed(AdsError adError) {
                // An initialization failure becomes a code 100 error, and no load is tried.
                loadCallback.onFailure(AdErrors.sdkError(adError.getErrorMessage()));
            }

            @Override
            public void onInitializeSuccess() {
                // The load runs only after initialization succeeds, so the SDK is ready before it
                // is asked for an ad.
                BeesAppOpenAd.load(AppOpenAdAdapter.this.context, AppOpenAdAdapter.this.adUnitId,
                        new AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoadFailed(AdsError adsError) {
                                AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdLoadFailed(adUnitId=%s, error=%s)", adUnitId, adsError);
                                ad = null;
                                loadCallback.onFailure(AdErrors.loadFailedError(adsError.getErrorMessage()));
                            }

                            @Override
                            public void onAdLoaded(BeesAppOpenAd appOpenAd) {
                                AdsLog.dTag(TAG, "AppOpenAd.BeesAdListener.onAdLoaded(adUnitId=%s)", adUnitId);
                                ad = appOpenAd;
                                // The callback returned by onSuccess is what lets the listener
                                // methods report events from now on.
                                callback = (MediationAppOpenAdCallback) loadCallback.onSuccess(AppOpenAdAdapter.this);
                            }
                        });
            }
        });
    }
}
