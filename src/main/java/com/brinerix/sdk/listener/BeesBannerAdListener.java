/*
 * Covers both loading and showing, unlike the full-screen listeners, which report only show-time
 * events.
 */
package com.brinerix.sdk.listener;

import org.tellevo.ads.common.error.AdsError;

/** A Bees banner's events. */
public interface BeesBannerAdListener {
    void onAdLoaded();

    void onAdLoadFailed(AdsError error);

    void onAdDisplayed();

    void onAdDisplayFailed(AdsError error);

    void onAdClicked();
}
