package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.Context
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs

/**
 * Shows the ADB loading dialog, then polls until the client reports connected. There is no
 * timeout: the loop ends only on success or when the job is cancelled.
 */
fun ConnectAdbCoroutine(context: Context, device : FireEcpDevice) {
    // Held by reference so the dialog listener sees the job launched below
    val coroutine = Ref.ObjectRef<Job?>()
    // 5555 is the ADB port used for the device's IP.
    val adbDevice = AdbDevice(context, device.deviceIp, 5555, device.name, device.uuid)
    val dialog: FireAdbConnectLoadingDialog = ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs.showAdbConnectLoadingDialog(
        context,
        AdbLoadingDialogListener(
            coroutine,
            adbDevice,
            device,
        )
    )
    // The ref stays null until this assignment, so the dialog listener may see no job yet.
    coroutine.element = DeviceConnector.scope.launch(Dispatchers.IO) {
        // Poll until the ADB connection is up
        while (true) {
            // Each pass waits 200 ms plus 1 s when not yet connected, about 1.2 s between checks.
            delay(200)
            try {
                if (adbDevice.adbClient.isConnect()) {
                    break
                }
                delay(1000)
            } catch (e: Exception) {
                e.printStackTrace()
                delay(1000)
            }
        }

        // The dialog is a view, so it is updated on the main thread.
        withContext(Dispatchers.Main) {
            dialog.connectSuccess()
        }
    }
}
