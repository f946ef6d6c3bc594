/*
 * Starts the billing connection on the IO dispatcher and suspends the caller until
 * BillingConnectionStarter.start returns.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsLoader {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BillingConnectionStarter().start()
        }
    }
}
