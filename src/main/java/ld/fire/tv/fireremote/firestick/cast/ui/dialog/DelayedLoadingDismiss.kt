/*
 * Waits the given milliseconds with delay, then dismisses the loading dialog; if the coroutine is
 * cancelled during the wait, dismiss is skipped.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import kotlinx.coroutines.delay

suspend fun FireTVLoadingDialog.delayedLoadingDismiss(duration: Long) {
    delay(duration)
    dismiss()
}
