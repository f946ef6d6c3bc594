/*
 * Runnable that runs one of six actions on a single target object, with an integer mode fixed at
 * construction choosing the action and the cast applied to the target. The mode must match the
 * target's type, or run throws ClassCastException.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import org.tellevo.ads.core.listener.OnInitializationListener;

public final class ObjectDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ObjectDispatchRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SiteAdsManager.handleTimeout((SiteAdsManager) target);
                break;
            case 1:
                SdkInitializer.initWithContext((Context) target);
                break;
            case 2:
                ((OnInitializationListener) target).onInitializeSuccess();
                break;
            case 3:
                SdkInitializer.completeInitialization((SdkInitializer) target);
                break;
            case 4:
                ((AbstractAd) target).doLoad();
                break;
            // Mode 5 and every other unlisted value run a DelayedAction.
            default:
                DelayedAction.perform((DelayedAction) target);
                break;
        }
    }
}
