/*
 * Set with setAdListener on a loaded full-screen ad, before show, to receive these events.
 */
package com.brinerix.sdk.listener;

import org.tellevo.ads.common.error.AdsError;

/** The show-time events of a full-screen Bees ad. */
public interface BrineRixListener {
    void onAdDisplayed();

    void onAdDisplayFailed(AdsError error);

    void onAdImpression();

    void onAdClicked();

    void onAdHidden();
}
