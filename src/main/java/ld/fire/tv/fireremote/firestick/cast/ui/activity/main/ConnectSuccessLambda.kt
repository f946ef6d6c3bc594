/*
 * Stores the connected device in the activity's fireTVViewModel, then has the activity show its
 * connection success state.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class ConnectSuccessLambda(
    private val activity: FireTVMainActivity,
    private val device: FireEcpDevice
) {
    fun run() {
        activity.fireTVViewModel.setDevice(device)
        activity.showConnectSuccess()
    }
}
