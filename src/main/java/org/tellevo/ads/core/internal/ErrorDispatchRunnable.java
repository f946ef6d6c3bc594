/*
 * Runnable that passes a load error to one of two fullscreen wrapper failure callbacks, choosing
 * by an integer mode fixed at construction.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

public final class ErrorDispatchRunnable implements Runnable {
    public final int mode;
    public final AdLoadListener2 listener;
    public final AdsError error;

    public ErrorDispatchRunnable(AdLoadListener2 listener, AdsError error, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AdsError error = this.error;
        AdLoadListener2 listener = this.listener;
        switch (mode) {
            case 0:
                FullscreenGoogleWrapper.notifyLoadFailedNow(listener, error);
                break;
            // Every nonzero mode reports the failure through the site wrapper.
            default:
                FullscreenSiteWrapper.reportLoadFailed(listener, error);
                break;
        }
    }
}
