/*
 * Counts seconds down to 1, updating the confirm label on the main thread once a second, then
 * enables confirm; if seconds is below 1, confirm is enabled at once.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FireTVInstallDialog.installCountdown() {
    for (i in seconds downTo 1) {
        withContext(Dispatchers.Main) {
            setSureTextWithCountdown(i)
        }
        delay(1000)
    }
    withContext(Dispatchers.Main) {
        enableSureButton()
    }
}
