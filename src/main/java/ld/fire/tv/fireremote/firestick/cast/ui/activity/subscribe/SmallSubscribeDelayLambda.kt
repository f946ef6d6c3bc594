/*
 * Waits three seconds, then passes the activity to ShowCloseButtonCoroutine.show.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SmallSubscribeDelayLambda {
    suspend operator fun invoke(activity: SmallSubscribeActivity) {
        kotlinx.coroutines.delay(3000)
        // Reached from an IO context, so the UI step moves to main.
        withContext(Dispatchers.Main) {
            ShowCloseButtonCoroutine.show(activity)

        }
    }
}
