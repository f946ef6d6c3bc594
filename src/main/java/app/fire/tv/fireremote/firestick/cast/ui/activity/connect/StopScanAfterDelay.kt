/*
 * Waits five seconds, then stops the activity's device scan.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import kotlinx.coroutines.delay

suspend fun StopScanAfterDelay(activity: ConnectDeviceActivity) {
    // If the calling coroutine is cancelled during this wait, stopScan is never called.
    delay(5000)
    activity.viewModel.stopScan()
}
