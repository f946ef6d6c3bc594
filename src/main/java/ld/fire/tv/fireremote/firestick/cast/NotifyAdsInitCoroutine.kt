/*
 * Holds an initialization status and passes it to the ad SDK's completion listener only when run
 * is called, so the notification can be deferred.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * 通知完成广告初始化
 */
class NotifyAdsInitCoroutine(
    private val listener: OnInitializationCompleteListener,
    private val status: InitializationStatus
) {
    fun run() {
        listener.onInitializationComplete(status)
    }
}
