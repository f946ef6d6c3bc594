/*
 * Listens to native ad loads and reports each event to NativeAdManager or its listener on the Main
 * dispatcher through the shared scope, logging every event as it arrives. Load failures are
 * counted per listener instance; below 15 a reload is scheduled, and at 15 the counter resets, the
 * ad space is marked failed in AdRepository, isLoading is cleared and failure is announced.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.adPosition
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.isLoading
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.listener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager.scope
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

internal class NativeAdListener3 : AdListener() {

    /**
     * Counts failures for this instance across reload attempts; the code shown resets it only when
     * the limit is reached.
     */
    var failCountThisTime = 0

    override fun onAdClicked() {
        super.onAdClicked()
        // The launch returns at once, so the log lines below may be written before adClicked runs.
        scope.launch(Dispatchers.Main) {
            NativeAdManager.adClicked()
        }
        AppLogger.i("AdmobRepository:onAdClicked adName=NativeAd")
        AppLogger.ad("NativeAd onAdClicked")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        scope.launch(Dispatchers.Main) {
            NativeAdManager.adClosed()
        }
        AppLogger.i("AdmobRepository:onAdClosed adName=NativeAd")
        AppLogger.ad("NativeAd onAdClosed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        val responseInfo = adError.responseInfo
        AdResponseLogger.printAdResponseInfo(responseInfo, "NativeAd")
        failCountThisTime++
        AppLogger.i("AdmobRepository:onAdFailedToLoad adName=NativeAd failCount=$failCountThisTime [${adError.code},${adError.message},${adError.domain}]")
        AppLogger.ad("NativeAd onAdFailedToLoad failCount=$failCountThisTime [${adError.code},${adError.message},${adError.domain}]")
        // Example: failures 1 to 14 each schedule a reload; failure 15 takes the else branch and
        // sets the count back to 0.
        if (failCountThisTime < 15) {
            // No dispatcher is given, so the reload runs in the scope's own default context, not
            // forced onto Main.
            scope.launch{
                this@NativeAdListener3.scheduleReloadTask()
            }
        } else {
            failCountThisTime = 0
            AppLogger.i("AdmobRepository:unableToLoadAd adName=NativeAd")
            AppLogger.ad("NativeAd unableToLoadAd")
            // Copied to a local so the null check and the uses below see the same value.
            val adspac = adPosition
            if (adspac != null) {
                AdRepository.loadFailed(adspac)
                AppLogger.i("AdmobRepository:unableToLoadAd " + adspac.adSpaceId)
                AppLogger.ad("NativeAd unableToLoadAd " + adspac.adSpaceId)
            }
            // Cleared before the failure notice so that a new load can start once listeners react.
            isLoading.set(false)
            scope.launch(Dispatchers.Main) {
                notifyAdFailedTask()
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        scope.launch(Dispatchers.Main) {
            notifyAdImpressionTask()
        }
        AppLogger.i("AdmobRepository:onAdImpression adName=NativeAd")
        AppLogger.ad("NativeAd onAdImpression")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        scope.launch(Dispatchers.Main) {
            notifyAdLoadedTask()
        }
        AppLogger.i("AdmobRepository:onAdLoaded adName=NativeAd")
        AppLogger.ad("NativeAd onAdLoaded")
    }

    override fun onAdOpened() {

        // Called when an ad opens an overlay that covers the screen.
        super.onAdOpened()
        scope.launch(Dispatchers.Main) {
            // If no listener is registered, the event is dropped.
            listener?.onAdOpened()
        }
        AppLogger.i("AdmobRepository:onAdOpened adName=NativeAd")
        AppLogger.ad("NativeAd onAdOpened")
    }

    override fun onAdSwipeGestureClicked() {

        // Called when a swipe gesture click is detected.
        super.onAdSwipeGestureClicked()
        scope.launch(Dispatchers.Main) {
            listener?.onAdSwipeGestureClicked()
        }
        AppLogger.i("AdmobRepository:onAdSwipeGestureClicked adName=NativeAd")
        AppLogger.ad("NativeAd onAdSwipeGestureClicked")
    }
}
