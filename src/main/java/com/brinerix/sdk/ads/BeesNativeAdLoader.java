/*
 * Native ads work unlike the full-screen kinds. load hands back the loader itself, and the caller
 * keeps it, checks isReady, shows the ad in a container laid out by a view binder, and calls
 * destroy when finished.
 */
package com.brinerix.sdk.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.brinerix.sdk.callback.NativeAdLoadCallback;
import com.brinerix.sdk.internal.BeesNativeAdLoaderImpl;
import com.brinerix.sdk.listener.BeesNativeAdListener;

import org.tellevo.ads.core.manager.nativead.BeesNativeViewBinder;

/** Loads a Bees native ad of one ad unit and shows it in the host's layout. */
public abstract class BeesNativeAdLoader {
    public static BeesNativeAdLoader load(Context context, String adUnitId, NativeAdLoadCallback callback) {
        BeesNativeAdLoaderImpl loader = new BeesNativeAdLoaderImpl(context, adUnitId);
        // Loading is started before the loader is handed back to the caller.
        loader.loadAd(callback);
        return loader;
    }

    public abstract String getAdUnitId();

    public abstract boolean isReady();

    public abstract void setAdListener(BeesNativeAdListener listener);

    public abstract void show(ViewGroup container, BeesNativeViewBinder binder);

    public abstract void destroy();
}
