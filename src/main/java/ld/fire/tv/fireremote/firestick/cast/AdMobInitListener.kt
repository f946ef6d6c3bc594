/*
 * Runs when the mobile ads SDK finishes starting. It logs the per-adapter status map as JSON when
 * that map has entries, then starts an ad load for the application. It then unregisters itself
 * from the view model and asks the view model to cache an ad.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class AdMobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val statusMap = status.adapterStatusMap
        if (statusMap.isNotEmpty()) {
            AppLogger.i("initializeMobileAdsSdk:" + GsonUtil.formatObjectToString(statusMap))
        }
        AdRepository.loadAd(AppAccessor.application)
        AppAccessor.androidViewModel.removeAdMobInitializationListener(this)
        AppAccessor.androidViewModel.cacheAd()
    }
}
