/*
 * Runs the five-second wait and scan stop on the IO dispatcher. The caller stays suspended until
 * stopScan returns.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StopScanOnIoContext(activity: ConnectDeviceActivity) {
    withContext(Dispatchers.IO) {
        StopScanAfterDelay(activity)
    }
}
