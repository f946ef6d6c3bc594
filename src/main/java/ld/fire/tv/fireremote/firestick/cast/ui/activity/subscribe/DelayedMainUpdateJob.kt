/*
 * Waits one second, then switches to the main thread to run ShowSubscribeBackLambda for the
 * activity.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Throws(Exception::class)
suspend fun delayedMainUpdate(activity: SubscribeNewActivity) {
    delay(1000L)
    withContext(Dispatchers.Main) {
        ShowSubscribeBackLambda(activity)()
    }
}
