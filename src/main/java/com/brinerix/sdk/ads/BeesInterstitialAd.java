/*
 * The entry point for interstitial ads. load builds an InterstitialAdImpl for the unit and starts
 * it, and returns nothing. The ad arrives through the callback, where the caller sets a listener
 * and calls show with an Activity.
 */
package com.brinerix.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.callback.InterstitialAdLoadCallback;
import com.brinerix.sdk.internal.InterstitialAdImpl;
import com.brinerix.sdk.listener.BrineRixListener;

/** A full-screen Bees ad of one ad unit: load it, then set its listener and show it. */
public abstract class BeesInterstitialAd {
    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        new InterstitialAdImpl(context, adUnitId).startLoading(callback);
    }

    public abstract String getAdUnitId();

    public abstract void setAdListener(BrineRixListener listener);

    public abstract void show(Activity activity);
}
