/*
 * Handles the retry and cancel buttons of the ADB connect loading dialog for one Fire TV device.
 * Retry starts a background ADB connection attempt and stores its Job in a reference it shares
 * with the caller, so the attempt can be stopped later. On success the dialog closes and the
 * result goes to the connect callbacks; on failure the dialog shows its failed state. Cancel stops
 * any running attempt and clears the selected device.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.AdbConnectActionListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class AdbLoadingDialogListener(
    private val job: Ref.ObjectRef<Job?>,
    private val adbDevice: AdbDevice,
    private val device: FireEcpDevice,
) : AdbConnectActionListener {
    override fun retry(dialog: FireAdbConnectLoadingDialog) {
        // Each retry replaces the Job held in the shared reference, so cancel() acts only on the
        // most recent attempt.
        job.element = DeviceConnector.scope.launch(Dispatchers.IO) {
            // Waits one second before connecting; cancelling the Job during this wait ends the
            // attempt before connect() runs.
            delay(1000)
            val successConnect = adbDevice.connect()
            if (successConnect) {
                // Only the dialog work switches to the main thread; the result callback below
                // still runs on the IO thread.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                }
                // This branch runs only on success, so the result passed here is always true;
                // failures are shown through the dialog instead.
                DeviceConnector.action?.adbConnectResult(
                    device,
                    adbDevice,
                    successConnect
                )
            } else {
                withContext(Dispatchers.Main) {
                    AdImpressionReporter.fireAnAdbConnectFailed()
                    dialog.connectFail()
                }
            }
        }
    }

    override fun cancel() {
        // The isActive check makes cancel a no-op when no attempt was started or the last one
        // already finished.
        if (job.element?.isActive == true) {
            job.element?.cancel()
        }
        DeviceConnector.action?.connectDevice(null)
    }
}
