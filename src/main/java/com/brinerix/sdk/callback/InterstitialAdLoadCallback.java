/*
 * Fixes the generic load callback to deliver a BeesInterstitialAd.
 */
package com.brinerix.sdk.callback;

import com.brinerix.sdk.ads.BeesInterstitialAd;
import com.brinerix.sdk.internal.AdLoadCallback;

public interface InterstitialAdLoadCallback extends AdLoadCallback<BeesInterstitialAd> {}
