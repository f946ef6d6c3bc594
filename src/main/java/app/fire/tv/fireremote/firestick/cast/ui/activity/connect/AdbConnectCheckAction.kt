/*
 * Waits one second, tries an ADB connection, then updates the loading dialog on the main
 * dispatcher. On failure it hands the dialog to AdbConnectFailAction; on success it dismisses the
 * dialog and passes the devices to the registered connect action.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog

/**
 * 延迟后尝试 ADB 连接，成功时回调结果
 */
class AdbConnectCheckAction(
    private val adbDevice: AdbDevice,
    private val device: FireEcpDevice,
    private val dialog: FireAdbConnectLoadingDialog
) {
    suspend fun run() {
        delay(1000)
        val connectRet = adbDevice.connect()
        if (!connectRet) {
            withContext(Dispatchers.Main) {
                AdbConnectFailAction(dialog).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissAdbLoadingDialogAction(dialog).run()
            }
            // This runs after the dialog is closed and outside the main dispatcher. connectRet is
            // always true here, and a null action drops the result without notice.
            DeviceConnector.action?.adbConnectResult(device, adbDevice, connectRet)
        }
    }
}
