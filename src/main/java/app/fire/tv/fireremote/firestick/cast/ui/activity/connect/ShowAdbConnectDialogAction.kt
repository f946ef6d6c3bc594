/*
 * Asks the registered connect action to open the ADB connect dialog for a device and passes the
 * inputIp flag through unchanged.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

/**
 * 表示 ADB 连接弹窗
 */
class ShowAdbConnectDialogAction(
    private val afterPinError: Boolean,
    private val device: FireEcpDevice,
    private val inputIp: Boolean,
) {
    fun run() {
        // No dialog is requested after a PIN error, and a null action likewise does nothing.
        if (afterPinError) return
        DeviceConnector.action?.showAdbConnectDialog(device, inputIp)
    }
}
