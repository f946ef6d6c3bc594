/*
 * Runnable that holds a BeesRewardedAdImpl, an activity and an action code. When run, it calls
 * doShowInternal for 0 and doShow for any other value. All three fields are final, so what the
 * task does is fixed when it is built.
 */
package com.brinerix.sdk.internal;

import android.app.Activity;

public final class RewardedShowTask implements Runnable {
    public final int action;
    public final BeesRewardedAdImpl rewardedAd;
    public final Activity activity;

    public RewardedShowTask(BeesRewardedAdImpl rewardedAd, Activity activity, int action) {
        this.action = action;
        this.rewardedAd = rewardedAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        BeesRewardedAdImpl rewardedAd = this.rewardedAd;
        // the action value selects which of the two show steps runs
        switch (action) {
            case 0: {
                BeesRewardedAdImpl.doShowInternal(rewardedAd, activity);
                break;
            }
            // Any nonzero action code falls through to doShow.
            default: {
                BeesRewardedAdImpl.doShow(rewardedAd, activity);
            }
        }
    }
}
