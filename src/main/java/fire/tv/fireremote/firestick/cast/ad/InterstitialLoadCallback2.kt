/*
 * Handles the result of one interstitial load attempt, numbered by failCount. On success it stores
 * the ad in InterstitialAdManager, clears isLoading, attaches a revenue listener and reports
 * success. On failure below the limit it launches a coroutine that waits and then loads again,
 * keeping isLoading true between attempts. At the limit it clears isLoading, so a later
 * loadAd(context) can start again from zero.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class InterstitialLoadCallback2(
    private val failCount: Int,
    private val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        // The count is logged as failCount plus one, so the first attempt (failCount 0) logs 1.
        AppLogger.i("${InterstitialAdManager.tag} onAdFailedToLoad failCount=${failCount + 1}")
        // 记录广告加载失败信息
        AdResponseLogger.printAdResponseInfo(adError.responseInfo, InterstitialAdManager.tag)

        // Retries continue while failCount is below 14; from 14 on, the manager stops retrying.
        if (failCount < 14) {
            // The wait runs in the manager's IO scope, so the SDK callback thread is not blocked
            // during the delay.
            InterstitialAdManager.scope.launch(Dispatchers.IO) {
                retryInterstitialLoad(failCount, context)
            }
        } else {
            // This is the only failure path that clears isLoading, which reopens the gate in
            // loadAd(context).
            InterstitialAdManager.isLoading.set(false)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        // The ad is stored before isLoading is cleared, so the gate in loadAd(context) stays
        // closed throughout.
        InterstitialAdManager.mInterstitialAd = ad
        InterstitialAdManager.isLoading.set(false)
        // 记录广告加载成功信息
        AdResponseLogger.printAdResponseInfo(ad.responseInfo, InterstitialAdManager.tag)
        ad.onPaidEventListener = OnPaidEventListener {
            // 广告收益
            onPaidEvent(it)
        }
        AdImpressionReporter.fireTotalInterstitialRequestSuccess()
    }

    companion object {
        private fun onPaidEvent(adValue: AdValue) {
            // Revenue from every interstitial is reported under the single label "Interstitial".
            AdImpressionReporter.adRevenue("Interstitial",adValue)
        }
    }
}
