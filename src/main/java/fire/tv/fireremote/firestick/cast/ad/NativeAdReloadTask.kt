/*
 * Runs one reload cycle after a 60 second wait and does nothing if the listener is gone. With no
 * preloaded ad it just starts a load; otherwise it gives the preloaded ad to the listener on Main,
 * destroys the ad previously shown, promotes the preloaded ad to currentAd and starts loading the
 * next one. Each successful swap ends by calling startReload to begin the next cycle.
 */
package fire.tv.fireremote.firestick.cast.ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.currentAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.hasShowAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.listener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.loadNativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.nativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.startReload
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

suspend fun NativeAdReloadTask() {
    delay(60 * 1000L)
    if (listener == null) {
        // 说明已经销毁了
        return
    }
    if (nativeAd == null) {
        hasShowAd.set(false)
        // 所有reload机制都是放到这里
        loadNativeAd()
        return
    }
    withContext(Dispatchers.Main) {
        listener?.loadAdToView(nativeAd!!)
    }
    // The old ad is destroyed only after the listener has received the new one.
    if (currentAd != null) {
        currentAd?.destroy()
        AppLogger.ad("$currentAd destroy")
    }
    currentAd = null
    currentAd = nativeAd
    // Clearing the preload slot lets the next cycle detect whether loadNativeAd produced a fresh
    // ad.
    nativeAd = null
    hasShowAd.set(true)
    // 所有reload机制都是放到这里
    loadNativeAd()

    // 开始循环
    startReload()
}
