/*
 * Waits for a delay the ad repository derives from the listener's failure count, then reloads the
 * banner on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import fire.tv.fireremote.firestick.cast.ad.AdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CastFileActivity.RetryLoadAdCoroutine(bannerAdListener: BannerAdListener){
    val delayTime = AdRepository.getRetryDelay(bannerAdListener.faileCount)
    delay(delayTime)
    withContext(Dispatchers.Main){
        LoadAdCoroutine()
    }
}
