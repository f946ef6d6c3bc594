/*
 * Callbacks the host implements for one ad: loading, showing, impression, click, closing and
 * reward, with an AdsError on failures.
 */
package org.tellevo.ads.core.listener;

import org.tellevo.ads.common.error.AdsError;

/** What happens to an ad, told to the host. */
public interface AdsListener {
    void onAdLoaded();

    void onAdLoadFailed(AdsError error);

    void onAdDisplayed();

    void onAdDisplayFailed(AdsError error);

    void onAdImpression();

    void onAdClicked();

    void onAdHidden();

    void onAdUserRewarded();
}
