/*
 * Adds the reward event to the full-screen show-time events.
 */
package com.brinerix.sdk.listener;

/** A rewarded ad's show-time events, with the reward. */
public interface BeesRewardedListener extends BrineRixListener {
    void onAdUserRewarded();
}
