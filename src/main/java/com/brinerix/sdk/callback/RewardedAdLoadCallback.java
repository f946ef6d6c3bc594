/*
 * Fixes the generic load callback to deliver a BeesRewardedAd.
 */
package com.brinerix.sdk.callback;

import com.brinerix.sdk.ads.BeesRewardedAd;
import com.brinerix.sdk.internal.AdLoadCallback;

public interface RewardedAdLoadCallback extends AdLoadCallback<BeesRewardedAd> {}
