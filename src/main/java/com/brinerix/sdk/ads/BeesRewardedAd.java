/*
 * The entry point for rewarded ads. load builds a BeesRewardedAdImpl for the unit and calls its
 * loadAd. The ad arrives through the callback, and its BeesRewardedListener also reports when the
 * user earns the reward.
 */
package com.brinerix.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.callback.RewardedAdLoadCallback;
import com.brinerix.sdk.internal.BeesRewardedAdImpl;
import com.brinerix.sdk.listener.BeesRewardedListener;

/** A full-screen Bees ad of one ad unit: load it, then set its listener and show it. */
public abstract class BeesRewardedAd {
    public static void load(Context context, String adUnitId, RewardedAdLoadCallback callback) {
        new BeesRewardedAdImpl(context, adUnitId).loadAd(callback);
    }

    public abstract String getAdUnitId();

    public abstract void setAdListener(BeesRewardedListener listener);

    public abstract void show(Activity activity);
}
