/*
 * Queries a Fire device through the connector. A token is fetched only when auto-connecting;
 * otherwise the token is empty. Any failure other than cancellation is printed and answered by
 * showing the ADB connect dialog on the main thread.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class QueryDeviceCoroutine(private val autoConnect: Boolean, private val device: FireEcpDevice, private val inputIp: Boolean) {
    suspend fun run() {
        val token = if (!autoConnect) ""
        else DeviceConnector.action?.getToken(device)
        try {
            DeviceConnector.queryDevice(device, token, autoConnect, inputIp)
        } catch (e: Exception) {
            if (e !is CancellationException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { ShowAdbDialogCoroutine(device, inputIp).invokeSuspend() }
            }
        }
    }
}
