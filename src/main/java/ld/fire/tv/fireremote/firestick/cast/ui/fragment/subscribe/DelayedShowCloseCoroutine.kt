/*
 * Waits 3000 ms, then switches to the main thread to show the close button, because views must
 * change there.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SubscribeSplash4Fragment.delayedShowCloseCoroutine() {
    delay(3000)
    withContext(Dispatchers.Main) {
        showCloseButtonCoroutine()
    }
}
