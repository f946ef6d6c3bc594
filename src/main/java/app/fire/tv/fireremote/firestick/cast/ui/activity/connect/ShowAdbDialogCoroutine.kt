/*
 * Asks the connector's current action to show the ADB connect dialog. Returns null without showing
 * anything when no action is set.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class ShowAdbDialogCoroutine(private val device: FireEcpDevice, private val inputIp: Boolean) {
    fun invokeSuspend(): Unit? {
        return DeviceConnector.action?.showAdbConnectDialog(device, inputIp)
    }
}
