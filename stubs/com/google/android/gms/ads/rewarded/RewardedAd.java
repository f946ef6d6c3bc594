// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenStandIn {
    private RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Context and request are unused here, whereas the real load sends the request out.
        answer(callback, () -> new RewardedAd(adUnitId));
    }

    /** The placeholder is watched to its end, so the reward is earned while it shows. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showStandIn(activity, () -> { if (listener != null) listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD); });
    }
}
