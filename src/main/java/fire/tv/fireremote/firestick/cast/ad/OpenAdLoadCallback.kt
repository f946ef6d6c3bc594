/*
 * Handles app-open ad loads. A success stores the ad in AdRepository, routes its paid events to
 * revenue reporting and clears the loading flag, while a failure retries at once through
 * loadOpenAd.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import app.dlna.AdSpace
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class OpenAdLoadCallback(private val context: Context) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Each retry passes this same instance, so the count builds up across attempts: the tenth
     * failure stops retrying and reports the space as failed.
     */
    private var failCount = 0

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        failCount ++
        AdRepository.isLoadingAppOpenAd = false
        AppLogger.ad("OpenAd onAdFailedToLoad failCount=${failCount}")
        AppLogger.e("AdmobRepository:onAdFailedToLoad adName=${AdSpace.open.adSpaceId} failCount=${failCount}")
        if (failCount < 10) {
            AdRepository.loadOpenAd(context, this)
        } else {
            AdRepository.loadFailed(AdSpace.open)
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        AdRepository.appOpenAd = ad
        ad.setOnPaidEventListener { adValue -> AdRepository.adRevenue(AdSpace.open, adValue) }
        AdRepository.isLoadingAppOpenAd = false
        AdRepository.map[AdSpace.open.adSpaceId] = 0
        AppLogger.ad("OpenAd onAdLoaded")
    }
}
