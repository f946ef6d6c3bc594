/*
 * Fixes the generic load callback to deliver a BeesNativeAd.
 */
package com.brinerix.sdk.callback;

import org.tellevo.ads.core.manager.nativead.BeesNativeAd;
import com.brinerix.sdk.internal.AdLoadCallback;

public interface NativeAdLoadCallback extends AdLoadCallback<BeesNativeAd> {}
