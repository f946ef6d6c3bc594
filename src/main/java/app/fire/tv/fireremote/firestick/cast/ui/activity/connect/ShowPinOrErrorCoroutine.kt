/*
 * Uses the current ConnectActions action to show the ADB connect dialog when showPin is true,
 * otherwise the connect error dialog with an empty message. Returns null when no action is set.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class ShowPinOrErrorCoroutine(
    private val showPin: Boolean,
    private val device: FireEcpDevice,
    private val inputIp: Boolean
) {

    suspend fun invokeSuspend(): Unit? {
        return if (showPin) {
            ConnectActions.action?.showAdbConnectDialog(device, inputIp)
        } else {
            ConnectActions.action?.showConnectErrDialog("", inputIp)
        }
    }
}
