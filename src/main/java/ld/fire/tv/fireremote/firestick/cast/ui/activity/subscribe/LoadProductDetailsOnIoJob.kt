/*
 * Runs queryProductDetailsJob on the IO dispatcher, suspending the caller until all three product
 * lookups finish.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(Exception::class)
suspend fun loadProductDetailsOnIo(activity: SubscribeActivity) {
    withContext(Dispatchers.IO) {
        queryProductDetailsJob(activity)
    }
}
