/*
 * Waits a delay taken from failCountThisTime on the IO dispatcher, then on the main thread
 * reissues a request through NativeAdManager's stored loader. The request is made only when both
 * NativeAdManager.canRetry and AdRepository.canReload allow it.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * s: Schedule ReloadTask
 */
internal suspend fun NativeAdListener3.scheduleReloadTask() {
    withContext(Dispatchers.IO) {
        delay(AdRepository.getRetryDelay(failCountThisTime))
        withContext(Dispatchers.Main) {
            if (NativeAdManager.canRetry()) {
                if (AdRepository.canReload("NativeAd")) {
                    AppLogger.i("AdmobRepository:reload adName=NativeAd")
                    AppLogger.ad("NativeAd reload")
                    AdImpressionReporter.fireTotalNativeRequest()
                    // Reuses the stored loader, so a null adLoader means nothing is requested.
                    NativeAdManager.adLoader?.loadAd(AdRequest.Builder().build()) //重载广告
                }
            }
        }
    }
}
