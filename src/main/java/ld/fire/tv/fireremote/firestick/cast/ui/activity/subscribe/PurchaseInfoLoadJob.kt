/*
 * Runs delayedMainUpdate from the IO dispatcher; the caller resumes only after its one-second
 * delay and main-thread step.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(Exception::class)
suspend fun purchaseInfoLoad(activity: SubscribeNewActivity) {
    withContext(Dispatchers.IO) {
        delayedMainUpdate(activity)
    }
}
