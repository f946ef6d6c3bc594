/*
 * Callbacks a full-screen ad receives: a LoadedAd or an error on load, then the display,
 * impression, click, hide and reward events of showing it.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

/** What FullscreenEventHandler reports to the full-screen ad that owns it. */
public interface FullscreenAdListener {
    void onAdLoaded(LoadedAd ad);

    void onAdLoadFailed(AdsError error);

    void onAdDisplayed();

    void onAdDisplayFailed(AdsError error);

    void onAdImpression();

    void onAdClicked();

    void onAdHidden();

    void onAdUserRewarded();
}
