/*
 * A base AdMob AdListener for native ads that adds hooks for click completion, load failure and ad
 * delivery, which by default only log; canRetry allows retries unless it is overridden.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

abstract class NativeAdListener() :AdListener() {

    open fun clickOver() {
        AppLogger.ad("NativeAdListener:clickOver")

    }

    open fun unableToLoadAd() {
        AppLogger.ad("NativeAdListener:unableToLoadAd")

    }

    open fun loadAdToView(nativeAd: NativeAd) {
        AppLogger.ad("NativeAdListener:loadAdToView $nativeAd")

    }

    open fun canRetry():Boolean{
        return true
    }
}
