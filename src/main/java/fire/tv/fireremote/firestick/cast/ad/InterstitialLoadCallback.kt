/*
 * Handles the result of an interstitial load started by interstitialRequest. A success stores the
 * ad in AdRepository, hooks its paid events to revenue reporting and clears the loading flag. A
 * failure clears the stored ad and retries through AdRepository.loadInsertAd after a delay from
 * getRetryDelay, counting attempts in failCount.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import app.dlna.AdSpace
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class InterstitialLoadCallback(
    private val failCount: Int,
    private val context: Context
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.d(loadAdError.toString())
        AdRepository.mInterstitialAd = null
        AppLogger.i("AdmobRepository ${AdSpace.insertScreen} onAdFailedToLoad failCount=${failCount + 1}")
        AppLogger.ad("${AdSpace.insertScreen} onAdFailedToLoad failCount=${failCount + 1}")

        // failCount 0 is the first attempt, so a failure with failCount 14 gives 15 and stops,
        // which allows 15 attempts in all.
        if (failCount + 1 < 15) {
            CoroutineScope(Dispatchers.IO).launch {
                val delayTime = AdRepository.getRetryDelay(failCount + 1)
                delay(delayTime)
                // The loading flag stays set through the delay and is cleared only just before the
                // next load.
                AdRepository.loadingInsertAd = false
                AdRepository.loadInsertAd(context, failCount + 1)
            }
        } else {
            AdRepository.loadingInsertAd = false
            AdRepository.loadFailed(AdSpace.insertScreen)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AdImpressionReporter.fireTotalInterstitialRequestSuccess()
        AdRepository.mInterstitialAd = interstitialAd
        interstitialAd.setOnPaidEventListener { adValue -> AdRepository.adRevenue(AdSpace.insertScreen, adValue) }
        AdRepository.loadingInsertAd = false
        AppLogger.i("AdmobRepository ${AdSpace.insertScreen} onAdLoaded")
        AppLogger.ad("${AdSpace.insertScreen} onAdLoaded")

    }
}
