/*
 * Runs the annual product query on the IO dispatcher and suspends the caller until it finishes.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubscribeSplash4Fragment.loadAnnualProductCoroutine() {
    withContext(Dispatchers.IO) {
        queryAnnualProductCoroutine()
    }
}
