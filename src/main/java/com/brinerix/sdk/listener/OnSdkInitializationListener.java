/*
 * Receives either success or an AdsError telling why initialization failed.
 */
package com.brinerix.sdk.listener;

import org.tellevo.ads.common.error.AdsError;

/** How BeesSdk.initialize ended. */
public interface OnSdkInitializationListener {
    void onInitializeSuccess();

    void onInitializeFailed(AdsError error);
}
