/*
 * Sets up the three ad managers against the application context, starting a native ad load right
 * after the native manager is initialized.
 */
package ld.fire.tv.fireremote.firestick.cast

import fire.tv.fireremote.firestick.cast.ad.FullScreenNativeAdManager
import fire.tv.fireremote.firestick.cast.ad.InterstitialAdManager
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager

fun FireTVViewModel.initAds() {
        NativeAdManager.init(getApplication())
        NativeAdManager.loadNativeAd()
        FullScreenNativeAdManager.init(getApplication()) { 1L }
        InterstitialAdManager.init(getApplication()) { 1L }
    }
