/*
 * Reports the result of SDK start-up: success, or failure with an AdsError.
 */
package org.tellevo.ads.core.listener;

import org.tellevo.ads.common.error.AdsError;

/** How starting the SDK ended. */
public interface OnInitializationListener {
    void onInitializeSuccess();

    void onInitializeFailed(AdsError error);
}
