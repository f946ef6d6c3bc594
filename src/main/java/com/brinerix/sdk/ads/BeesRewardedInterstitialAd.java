/*
 * The entry point for rewarded interstitial ads. load builds a BeesRewardedInterstitialAdImpl for
 * the unit and calls loadAd, returning nothing. The ad comes back through the callback and takes a
 * BeesRewardedListener, which also reports the reward.
 */
package com.brinerix.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.callback.RewardedInterstitialAdLoadCallback;
import com.brinerix.sdk.internal.BeesRewardedInterstitialAdImpl;
import com.brinerix.sdk.listener.BeesRewardedListener;

/** A full-screen Bees ad of one ad unit: load it, then set its listener and show it. */
public abstract class BeesRewardedInterstitialAd {
    public static void load(Context context, String adUnitId, RewardedInterstitialAdLoadCallback callback) {
        new BeesRewardedInterstitialAdImpl(context, adUnitId).loadAd(callback);
    }

    public abstract String getAdUnitId();

    public abstract void setAdListener(BeesRewardedListener listener);

    public abstract void show(Activity activity);
}
