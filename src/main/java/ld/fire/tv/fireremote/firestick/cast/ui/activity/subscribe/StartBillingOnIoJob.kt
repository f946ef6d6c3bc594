/*
 * Runs startBillingConnection on the IO dispatcher and suspends until that call returns.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(Exception::class)
suspend fun startBillingOnIo(activity: SubscribeNewActivity) {
    withContext(Dispatchers.IO) {
        startBillingConnection(activity)
    }
}
