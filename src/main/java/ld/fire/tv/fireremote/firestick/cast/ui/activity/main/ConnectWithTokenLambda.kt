/*
 * Reads the stored token for the device. Only a non-null, non-empty token is set on the device
 * before the activity queries it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class ConnectWithTokenLambda(
    private val activity: FireTVMainActivity,
    private val device: FireEcpDevice
) {
    suspend fun run() {
        val token = activity.viewModel.getToken(device)
        if (token != null && "" != token) {
            device.token = token
            activity.queryDevice(device)
        }
    }
}
