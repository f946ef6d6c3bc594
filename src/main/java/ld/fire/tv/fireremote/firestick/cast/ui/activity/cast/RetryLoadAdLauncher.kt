/*
 * Runs the delayed ad retry on the IO dispatcher.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CastFileActivity.RetryLoadAdLauncher(bannerAdListener: BannerAdListener){
    withContext(Dispatchers.IO){
        RetryLoadAdCoroutine(bannerAdListener)
    }
}
