// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
    void onUserEarnedReward(RewardItem rewardItem);
    void onVideoStart();
    void onVideoComplete();
}
