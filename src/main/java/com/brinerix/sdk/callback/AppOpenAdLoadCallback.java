/*
 * Fixes the generic load callback to deliver a BeesAppOpenAd.
 */
package com.brinerix.sdk.callback;

import com.brinerix.sdk.ads.BeesAppOpenAd;
import com.brinerix.sdk.internal.AdLoadCallback;

public interface AppOpenAdLoadCallback extends AdLoadCallback<BeesAppOpenAd> {}
