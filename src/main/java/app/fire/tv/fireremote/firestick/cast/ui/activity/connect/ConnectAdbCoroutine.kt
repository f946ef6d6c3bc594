package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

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
 * Shows the ADB loading dialog, then polls until the TV accepts the key; after about 30 s
 * (the TV's prompt timing out) the dialog shows the failure and its retry.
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
        // Poll until the ADB connection is up, about 1.2 s between checks
        repeat(25) {
            delay(200)
            try {
                if (adbDevice.adbClient.isConnect()) {
                    // Dismisses the dialog and reports the ADB device to the screen.
                    AdbConnectCheckAction(adbDevice, device, dialog).run()
                    return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            delay(1000)
        }
        withContext(Dispatchers.Main) {
            dialog.connectFail()
        }
    }
}
