/*
 * A generic one-shot load result: the ad of type T on success, or an AdsError.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

/** A loader's answer to one request: the loaded ad or why none came. */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(AdsError error);
}
