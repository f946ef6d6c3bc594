/*
 * Runs the lifetime product query on the IO dispatcher and suspends until it completes.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubscribeSplash4Fragment.loadLifetimeProductCoroutine() {
    withContext(Dispatchers.IO) {
        queryLifetimeProductCoroutine()
    }
}
