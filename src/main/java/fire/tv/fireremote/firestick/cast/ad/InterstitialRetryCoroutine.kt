/*
 * Waits the delay that AdRepository gives for the next attempt, then calls delayedLoadAd on the
 * main thread.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 独立挂起函数（非成员函数）
suspend fun retryInterstitialLoad(failCount: Int, context: Context) {
    // The next attempt number is used, so failCount 0 asks for the delay of attempt 1.
    val delayTime = AdRepository.getRetryDelay(failCount + 1)
    delay(delayTime)

    withContext(Dispatchers.Main) {
        delayedLoadAd(context, failCount)
    }
}
