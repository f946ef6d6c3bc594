/*
 * Runs a query for one Fire device on the IO dispatcher and suspends the caller until the query
 * and any error handling finish.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceQueryLauncher(private val autoConnect: Boolean, private val device: FireEcpDevice, private val inputIp: Boolean) {
    suspend fun run() {
        withContext(Dispatchers.IO) { QueryDeviceCoroutine(autoConnect, device, inputIp).run() }
    }
}
