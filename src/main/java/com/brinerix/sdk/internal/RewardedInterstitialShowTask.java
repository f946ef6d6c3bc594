/*
 * Runnable that holds a BeesRewardedInterstitialAdImpl, an activity and an action code. When run,
 * it calls one of that class's two static show entry points: doShowInternal for 0 and doShow for
 * any other value. The fields are final and public, so a task is fixed at construction and can be
 * posted without further setup.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;

public final class RewardedInterstitialShowTask implements Runnable {
    public final int action;
    public final BeesRewardedInterstitialAdImpl rewardedInterstitialAd;
    public final Activity activity;

    public RewardedInterstitialShowTask(BeesRewardedInterstitialAdImpl rewardedInterstitialAd, Activity activity, int action) {
        this.action = action;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        BeesRewardedInterstitialAdImpl rewardedInterstitialAd = this.rewardedInterstitialAd;
        // the action value selects which of the two show steps runs
        switch (action) {
            case 0: {
                BeesRewardedInterstitialAdImpl.doShowInternal(rewardedInterstitialAd, activity);
                break;
            }
            // Any nonzero code lands here, not only 1.
            default: {
                BeesRewardedInterstitialAdImpl.doShow(rewardedInterstitialAd, activity);
            }
        }
    }
}
