/*
 * Wraps another AppOpenAdLoadCallback and adds logging and reporting around it. For either result
 * it logs the response info under the open ad space, along with the time passed since startTime.
 * On success it attaches a revenue listener and reports a request success. It forwards the result
 * to the wrapped callback last.
 */
package fire.tv.fireremote.firestick.cast.ad

import app.dlna.AdSpace as AdUnitSpaces
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * 开屏广告加载回调类
 */
class AppOpenLoadCallback(private val startTime: Long, private val callback: AppOpenAd.AppOpenAdLoadCallback) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        val responseInfo = adError.responseInfo
        AdResponseLogger.printAdResponseInfo(responseInfo, AdUnitSpaces.open)

        // The elapsed time is now minus startTime; with startTime 1000 and now 3500, it logs 2500.
        AppLogger.e("AdmobRepository:onAdFailedToLoad adName=${AdUnitSpaces.open.adSpaceId} ${adError.code},${adError.message} 耗时：${System.currentTimeMillis() - startTime}")
        callback.onAdFailedToLoad(adError)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)

        val responseInfo = ad.responseInfo

        AdResponseLogger.printAdResponseInfo(responseInfo, AdUnitSpaces.open)

        AppLogger.e("AdmobRepository:onAdLoaded adName=${AdUnitSpaces.open.adSpaceId} 耗时：${System.currentTimeMillis() - startTime}")
        // The paid-event listener is attached before the ad is handed on, so revenue from any
        // showing of this ad reaches AdRepository.adRevenue under the open space.
        ad.onPaidEventListener = OnPaidEventListener {
            //广告收入
            AdRepository.adRevenue(AdUnitSpaces.open,it)
        }
        //开屏广告加载成功
        AdImpressionReporter.firetvStarappRequestSuccess()
        // Forwarding comes last, so logging, the revenue hook and reporting are all in place
        // before the caller gets the ad.
        callback.onAdLoaded(ad)
    }
}
