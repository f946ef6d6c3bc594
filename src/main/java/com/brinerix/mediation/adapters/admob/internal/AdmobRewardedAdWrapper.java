/*
 * Bridges Google Mobile Ads mediation to a Bees rewarded ad. The ad unit id comes from the
 * "parameter" server parameter. loadAd initializes the Bees SDK, then loads the ad, and on success
 * hands this wrapper to the mediation load callback. That call returns the rewarded-ad callback,
 * and the Bees listener methods below forward reward, open, show-failure, close, click and
 * impression events to it. showAd registers this object as the Bees listener and shows the loaded
 * ad in an Activity.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brinerix.sdk.BeesSdk;
import com.brinerix.sdk.ads.BeesRewardedAd;
import com.brinerix.sdk.callback.RewardedAdLoadCallback;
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

public class AdmobRewardedAdWrapper implements MediationRewardedAd, BeesRewardedListener {

  /**
   * Kept for the test flag and mediation extras, which are read again in loadAd.
   */
  private final MediationRewardedAdConfiguration configuration;
  /**
   * Used both for the load result and, in showAd, to report show-time precondition failures.
   */
  private final MediationAdLoadCallback loadCallback;

  private final Context context;
  private final String adUnitId;

  /**
   * Null until a Bees load succeeds, and reset to null on a failed load; showAd treats null as
   * "not ready".
   */
  private BeesRewardedAd rewardedAd;
  /**
   * Set only from the return value of onSuccess, so any Bees event before a successful load is
   * dropped by the null checks below.
   */
  private MediationRewardedAdCallback rewardedCallback;

  private AdmobRewardedAdWrapper(MediationRewardedAdConfiguration configuration,
      MediationAdLoadCallback loadCallback) {
    this.configuration = configuration;
    this.loadCallback = loadCallback;

    context = configuration.getContext();

    final Bundle bundle = configuration.getServerParameters();
    // A missing key falls back to the empty string, which the emptiness check below treats like an
    // absent id.
    adUnitId = bundle.getString("parameter", "");

    // The failure is reported here, but the instance is still built and returned by create.
    if (TextUtils.isEmpty(adUnitId)) {
      AdsLog.eTag("Admob", "Rewarded Ad load server parameters error!");
      loadCallback.onFailure(AdErrors.adUnitIdEmptyError());
    }
  }

  public static AdmobRewardedAdWrapper create(MediationRewardedAdConfiguration configuration,
      MediationAdLoadCallback loadCallback) {
    return new AdmobRewardedAdWrapper(configuration, loadCallback);
  }

  public void loadAd() {
    AdsLog.dTag("Admob",
        "RewardedAd(adUnitId=%s, test=%b, extras=%s) Loading...",
        adUnitId,
        configuration.isTestRequest(),
        configuration.getMediationExtras());

    // Obtains the shared SDK for the app id found in the app's manifest metadata, not for this ad
    // unit.
    final BeesSdk beesSdk = BeesSdk.getInstance(context);
    // Called before initialize, so on a first run the flag goes into the pending settings rather
    // than the live SDK.
    beesSdk.setDebuggerEnabled(configuration.isTestRequest());
    beesSdk.initialize(new OnSdkInitializationListener() {
      @Override
      public void onInitializeFailed(AdsError error) {
        loadCallback.onFailure(AdErrors.sdkError(error.getErrorMessage()));
      }

      @Override
      public void onInitializeSuccess() {
        // The load starts only after initialization succeeds, so a failed init never reaches
        // BeesRewardedAd.load.
        BeesRewardedAd.load(context, adUnitId, new RewardedAdLoadCallback() {

          @Override
          public void onAdLoadFailed(AdsError error) {
            AdsLog.dTag("Admob",
                "RewardedAd.BeesAdListener.onAdLoadFailed(adUnitId=%s, error=%s)",
                adUnitId,
                error);
            rewardedAd = null;

            loadCallback.onFailure(AdErrors.loadFailedError(error.getErrorMessage()));
          }

          @Override
          public void onAdLoaded(@NonNull BeesRewardedAd ad) {
            AdsLog.dTag("Admob",
                "RewardedAd.BeesAdListener.onAdLoaded(adUnitId=%s)",
                adUnitId);
            rewardedAd = ad;
            // The cast relies on onSuccess returning the rewarded-ad callback; the returned
            // callback is where all later ad events go.
            rewardedCallback = (MediationRewardedAdCallback) loadCallback.onSuccess(AdmobRewardedAdWrapper.this);
          }
        });
      }
    });
  }

  @Override
  public void showAd(@NonNull Context context) {
    // The Bees show call needs an Activity, so any other Context is rejected before the ready
    // check.
    if (!(context instanceof Activity)) {
      final AdError error = AdErrors.activityRequiredError();
      AdsLog.dTag("Admob",
          "RewardedAd(adUnitId=%s).onFailure(error=%s)",
          adUnitId,
          error.getMessage());
      loadCallback.onFailure(error);
      return;
    }

    if (rewardedAd == null) {
      final AdError error = AdErrors.adNotReadyError();
      AdsLog.dTag("Admob",
          "RewardedAd(adUnitId=%s).onFailure(error=%s)",
          adUnitId,
          error.getMessage());
      loadCallback.onFailure(error);
      return;
    }

    // The listener is attached only at show time, so display, reward and close events reach this
    // wrapper only for ads shown through this method.
    rewardedAd.setAdListener(this);
    AdsLog.dTag("Admob", "RewardedAd(adUnitId=%s).showAd", adUnitId);
    rewardedAd.show((Activity) context);
  }

  @Override
  public void onAdUserRewarded() {
    AdsLog.dTag("Admob", "RewardedAd.BeesAdListener.onAdUserRewarded(adUnitId=%s)", adUnitId);
    if (rewardedCallback != null) {
      // The reward is reported with a fixed item whose type and amount do not come from the Bees
      // ad.
      rewardedCallback.onUserEarnedReward(new RewardItem() {
        @NonNull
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
  public void onAdDisplayed() {
    AdsLog.dTag("Admob", "RewardedAd.BeesAdListener.onAdDisplayed(adUnitId=%s)", adUnitId);
    if (rewardedCallback != null) {
      rewardedCallback.onAdOpened();
    }
  }

  @Override
  public void onAdDisplayFailed(AdsError error) {
    AdsLog.dTag("Admob",
        "RewardedAd.BeesAdListener.onAdDisplayFailed(adUnitId=%s, error=%s)",
        adUnitId,
        error);
    if (rewardedCallback != null) {
      rewardedCallback.onAdFailedToShow(AdErrors.showFailedError(error.getErrorMessage()));
    }
  }

  @Override
  public void onAdHidden() {
    AdsLog.dTag("Admob", "RewardedAd.BeesAdListener.onAdHidden(adUnitId=%s)", adUnitId);
    if (rewardedCallback != null) {
      rewardedCallback.onAdClosed();
    }
  }

  @Override
  public void onAdClicked() {
    AdsLog.dTag("Admob", "RewardedAd.BeesAdListener.onAdClicked(adUnitId=%s)", adUnitId);
    if (rewardedCallback != null) {
      rewardedCallback.reportAdClicked();
    }
  }

  @Override
  public void onAdImpression() {
    AdsLog.dTag("Admob",
        "RewardedAd.BeesAdListener.onAdImpression(adUnitId=%s)",
        adUnitId);
    if (rewardedCallback != null) {
      rewardedCallback.reportAdImpression();
    }
  }
}
