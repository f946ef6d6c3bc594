/*
 * Entry point for PIN connection: runs verifyPin on the IO dispatcher and suspends the caller
 * until verification and its follow-up steps finish.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun connectPin(
	device: FireEcpDevice,
	pin: String,
	autoConnect: Boolean,
	inputIp: Boolean
) {
	withContext(Dispatchers.IO) {
		verifyPin(device, pin, autoConnect, inputIp)
	}
}
