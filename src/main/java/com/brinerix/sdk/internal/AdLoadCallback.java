/*
 * Generic over the ad type, with each per-format callback interface fixing T.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;

/** The answer to one Bees ad load. */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(AdsError error);
}
