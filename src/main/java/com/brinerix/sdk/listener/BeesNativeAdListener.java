/*
 * Reports events after show, while the load outcome goes to NativeAdLoadCallback.
 */
package com.brinerix.sdk.listener;

import org.tellevo.ads.common.error.AdsError;

/** A shown Bees native ad's events. */
public interface BeesNativeAdListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDisplayFailed(AdsError error);
}
