/*
 * The entry point for app-open ads. load builds an AppOpenAdImpl for the unit and starts it, and
 * returns nothing. The ad then reaches the caller through the callback, which sets a listener and
 * calls show.
 */
package com.brinerix.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.brinerix.sdk.callback.AppOpenAdLoadCallback;
import com.brinerix.sdk.internal.AppOpenAdImpl;
import com.brinerix.sdk.listener.BrineRixListener;

/** A full-screen Bees ad of one ad unit: load it, then set its listener and show it. */
public abstract class BeesAppOpenAd {
    public static void load(Context context, String adUnitId, AppOpenAdLoadCallback callback) {
        new AppOpenAdImpl(context, adUnitId).startLoading(callback);
    }

    public abstract String getAdUnitId();

    public abstract void setAdListener(BrineRixListener listener);

    public abstract void show(Activity activity);
}
