/*
 * Passes the device and its three flags to the PIN dialog of the current ConnectActions action.
 * When no action is set, it shows nothing and returns null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class ShowPinDialogCoroutine(
    private val device: FireEcpDevice,
    private val autoConnect: Boolean,
    private val afterPinError: Boolean,
    private val inputIp: Boolean
) {

    suspend fun invokeSuspend(): Unit? {
        return ConnectActions.action?.showPinDialog(device, autoConnect, afterPinError, inputIp)
    }
}
