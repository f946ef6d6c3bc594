/*
 * Display outcomes as shared enum constants; the error lives on the constant itself, so every
 * holder of DISPLAY_FAILED sees the same volatile value.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.error.AdsError;

/** What happened while an ad was shown; DISPLAY_FAILED carries the error last set on it. */
public enum AdDisplayEvent {
    DISPLAYED, DISPLAY_FAILED, IMPRESSION, CLICK, HIDDEN, REWARD_EARNED;

    private volatile AdsError error;

    public AdsError getError() {
        return error;
    }

    public void setError(AdsError error) {
        this.error = error;
    }
}
