/*
 * Runnable that sends an owner and a payload to one of nine static handlers across the ad classes,
 * with an integer mode fixed at construction choosing both the handler and the casts. Modes 0 to 7
 * each map to one handler, and all other values fall to the default. The caller must pair the mode
 * with owner and payload of the matching types, or run throws ClassCastException.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.AdsSdkSettings;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public DispatchRunnable(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // Mode 0 delivers an AdIdCache id timeout, passing the cache as owner and the id
                // as payload.
                AdIdCache.handleTimeout((AdIdCache) owner, (String) payload);
                break;
            case 1:
                DeviceInfoServiceImpl.bootstrap((DeviceInfoServiceImpl) owner, (Context) payload);
                break;
            case 2:
                EventService.enqueueFor((EventService) owner, (AdsEvent) payload);
                break;
            case 3:
                FullscreenEventHandler.startDemandFor((FullscreenEventHandler) owner, (AdDemand) payload);
                break;
            case 4:
                FullscreenGoogleWrapper.notifyLoadedNow((AdLoadListener2) owner, (GoogleAdWrapper) payload);
                break;
            case 5:
                FullscreenSiteWrapper.reportLoaded((AdLoadListener2) owner, (LoadedAd) payload);
                break;
            case 6:
                SdkInitializer.onInitError((SdkInitializer) owner, (AdsError) payload);
                break;
            case 7:
                SdkInitializer.applySettings((SdkInitializer) owner, (AdsSdkSettings) payload);
                break;
            // Mode 8 and every other unlisted value dispatch an ad display event on an AdChannel.
            default:
                AdChannel.dispatchEvent((AdChannel) owner, (AdDisplayEvent) payload);
                break;
        }
    }
}
