/*
 * Fixes the generic load callback to deliver a BeesRewardedInterstitialAd.
 */
package com.brinerix.sdk.callback;

import com.brinerix.sdk.ads.BeesRewardedInterstitialAd;
import com.brinerix.sdk.internal.AdLoadCallback;

public interface RewardedInterstitialAdLoadCallback extends AdLoadCallback<BeesRewardedInterstitialAd> {}
