/*
 * Suspends while the billing connection is started on the IO dispatcher, off the caller's thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PurchaseInfoLoaderCoroutine {

    suspend fun load(activity: SubscribeActivity) {
        withContext(Dispatchers.IO) { PurchaseConnectCoroutine.connect(activity) }
    }
}
