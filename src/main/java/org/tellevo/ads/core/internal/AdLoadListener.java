/*
 * Load result plus optional lifecycle callbacks; the four extra methods have empty defaults, so
 * implementers override only the ones they need.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

/** What a demand or loader reports while an ad loads; the native loader also passes on the ad's clicks and views. */
public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(AdsError error);

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onAdImpression() {}

    default void onAdOpened() {}
}
