/*
 * Runnable posted to the main thread by InterstitialAdImpl to carry one step of a show request.
 * show posts it with action 0, which relays to scheduleShow. scheduleShow posts it again with
 * action 1, which calls executeShow and reaches the ads manager.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;

public final class InterstitialShowTask implements Runnable {
    public final int action;
    public final InterstitialAdImpl interstitialAd;
    public final Activity activity;

    public InterstitialShowTask(InterstitialAdImpl interstitialAd, Activity activity, int action) {
        this.action = action;
        this.interstitialAd = interstitialAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        InterstitialAdImpl interstitialAd = this.interstitialAd;
        // 0 logs and posts the actual show; any other value shows the ad directly
        switch (action) {
            case 0: {
                InterstitialAdImpl.relayShow(interstitialAd, activity);
                break;
            }
            // InterstitialAdImpl posts only 0 and 1, so its second hop always ends here.
            default: {
                InterstitialAdImpl.executeShow(interstitialAd, activity);
            }
        }
    }
}
