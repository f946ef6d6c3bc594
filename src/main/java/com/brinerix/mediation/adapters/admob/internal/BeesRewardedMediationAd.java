/*
 * Adapts a Bees rewarded interstitial ad to the mediation rewarded-ad interface. create builds the
 * adapter from the mediation configuration, loadAd initializes the Bees SDK and then loads an ad
 * for the unit id in the "parameter" server parameter, and showAd displays it from an Activity. A
 * successful load hands this adapter to onSuccess and keeps the returned callback. The listener
 * methods use that callback to forward clicks, opening, impressions, show failures, closing and
 * reward grants. showAd registers this object as the ad's listener just before showing, so Bees
 * events reach this adapter only after showAd has been called.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesRewardedInterstitialAd;
import com.brinerix.sdk.callback.RewardedInterstitialAdLoadCallback;
import com.brinerix.sdk.listener.BeesRewardedListener;
import com.brinerix.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;

/**
 * A wrapper class of Bees SDK's Rewarded Interstitial ads which implements Mediation Rewarded Ads API that
 * is used to render Rewarded Interstitial ads from the Bees SDK within the Mediation SDK.
 */
public class BeesRewardedMediationAd implements MediationRewardedAd, BeesRewardedListener {
    private final String adUnitId;
    private final Context context;
    private final MediationAdLoadCallback loadCallback;
    private final MediationRewardedAdConfiguration configuration;
    /**
     * Non-null only after a successful load; cleared when a load fails, and checked by showAd
     * before showing.
     */
    private BeesRewardedInterstitialAd rewardedAd;
    /**
     * Holds the result of onSuccess; every listener method checks it for null because events
     * before a successful load have no callback to go to.
     */
    private MediationRewardedAdCallback rewardedCallback;

    private BeesRewardedMediationAd(MediationRewardedAdConfiguration configuration,
                                    MediationAdLoadCallback callback) {
        this.configuration = configuration;
        this.loadCallback = callback;
        this.context = configuration.getContext();

        // A missing key yields an empty string, which the check below reports to the load callback
        // as adUnitIdEmptyError.
        this.adUnitId = configuration.getServerParameters()
                .getString("parameter", "");
        if (TextUtils.isEmpty(adUnitId)) {
            AdsLog.eTag("Admob", "RewardedInterstitialAd Ad load server parameters error!");
            callback.onFailure(AdErrors.adUnitIdEmptyError());
        }
    }

    /**
     * Stands in for the private constructor; loadAd must still be called to start loading.
     */
    public static BeesRewardedMediationAd create(
            MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback callback) {
        return new BeesRewardedMediationAd(configuration, callback);
    }

    public void loadAd() {
        AdsLog.dTag("Admob", "RewardedInterstitialAd(adUnitId=%s, test=%b, extras=%s) Loading...", adUnitId,
                configuration.isTestRequest(), configuration.getMediationExtras());
        BeesSdk instance = BeesSdk.getInstance(context);
        // Test requests turn on the Bees debugger; other requests turn it off.
        instance.setDebuggerEnabled(configuration.isTestRequest());
        // The ad is loaded only after SDK initialization succeeds; an initialization failure is
        // reported as sdkError and no load is started.
        instance.initialize(new OnSdkInitializationListener() {
            @Override
            public void onInitializeSuccess() {
                BeesRewardedInterstitialAd.load(context, adUnitId, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoadFailed(AdsError errorMessage) {
                        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdLoadFailed(adUnitId=%s, error=%s)",
                                adUnitId, errorMessage);
                        // Dropping the reference makes a later showAd fail with adNotReadyError
                        // instead of showing an earlier ad.
                        rewardedAd = null;
                        loadCallback.onFailure(AdErrors.loadFailedError(errorMessage.getErrorMessage()));
                    }

                    @Override
                    public void onAdLoaded(BeesRewardedInterstitialAd instance) {
                        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdLoaded(adUnitId=%s)", adUnitId);
                        rewardedAd = instance;
                        // onSuccess registers this adapter with the mediation SDK and returns the
                        // event callback, cast here to the rewarded callback type.
                        rewardedCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(BeesRewardedMediationAd.this);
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
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdClicked(adUnitId=%s)", adUnitId);
        if (rewardedCallback != null) rewardedCallback.reportAdClicked();
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdDisplayed(adUnitId=%s)", adUnitId);
        if (rewardedCallback != null) rewardedCallback.onAdOpened();
    }

    @Override
    public void onAdDisplayFailed(AdsError errorMessage) {
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdDisplayFailed(adUnitId=%s, error=%s)",
                adUnitId, errorMessage);
        if (rewardedCallback != null) {
            // The Bees error message is carried into showFailedError so the mediation SDK sees why
            // the show failed.
            rewardedCallback.onAdFailedToShow(AdErrors.showFailedError(errorMessage.getErrorMessage()));
        }
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdImpression(adUnitId=%s)", adUnitId);
        if (rewardedCallback != null) rewardedCallback.reportAdImpression();
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdHidden(adUnitId=%s)", adUnitId);
        if (rewardedCallback != null) rewardedCallback.onAdClosed();
    }

    /**
     * Turns the Bees reward signal into onUserEarnedReward. The Bees listener passes no reward
     * details, so the RewardItem built here returns constant values from getType and getAmount
     * instead.
     */
    @Override
    public void onAdUserRewarded() {
        AdsLog.dTag("Admob", "RewardedInterstitialAd.BeesAdListener.onAdUserRewarded(adUnitId=%s)", adUnitId);
        if (rewardedCallback != null) {
            rewardedCallback.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "";
                }

                @Override
                public int getAmount() {
                    return 0;
                }
            });
        }
    }

    @Override
    public void showAd(Context context) {
        // Only an Activity can host the Bees ad, so any other Context fails with
        // activityRequiredError through the load callback.
        if (!(context instanceof Activity)) {
            AdError error = AdErrors.activityRequiredError();
            AdsLog.dTag("Admob", "RewardedInterstitialAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        // Covers both a load that has not finished and a load that failed, since each leaves
        // rewardedAd null.
        if (rewardedAd == null) {
            AdError error = AdErrors.adNotReadyError();
            AdsLog.dTag("Admob", "RewardedInterstitialAd(adUnitId=%s).onFailure(error=%s)", adUnitId, error.getMessage());
            loadCallback.onFailure(error);
            return;
        }
        // Attaches this object as the ad's listener right before showing, so display, reward and
        // close events for this show reach the methods above.
        rewardedAd.setAdListener(this);
        AdsLog.dTag("Admob", "RewardedInterstitialAd(adUnitId=%s).showAd", adUnitId);
        rewardedAd.show((Activity) context);
    }
}
