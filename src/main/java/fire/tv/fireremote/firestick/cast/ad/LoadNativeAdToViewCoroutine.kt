/*
 * Hands a loaded ad to the listener, then requests the next one and restarts reloading.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.nativead.NativeAd

internal suspend fun NativeAdManager.loadNativeAdToView(ad:NativeAd?) {
    listener?.loadAdToView(ad!!)
    NativeAdManager.loadNativeAd()
    NativeAdManager.startReload()
}
