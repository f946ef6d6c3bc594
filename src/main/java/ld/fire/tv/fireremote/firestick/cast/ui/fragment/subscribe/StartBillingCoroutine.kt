/*
 * Starts the billing connection from the IO dispatcher and suspends the caller until the connect
 * call returns.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubscribeSplash4Fragment.startBillingCoroutine() {
    withContext(Dispatchers.IO) {
        billingConnectCoroutine()
    }
}
