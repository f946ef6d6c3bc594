/*
 * Load result fixed to LoadedAd, such as the AdResult banner view.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

/** How loading an ad on one channel ended. */
public interface AdLoadListener2 {
    void onAdLoaded(LoadedAd ad);

    void onAdLoadFailed(AdsError error);
}
