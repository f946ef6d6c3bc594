/*
 * Verifies a PIN with a Fire device and routes the result. A 200 response with a non-empty token
 * stores the token on the device and moves on to the volume-control check. Every failure reports
 * events through AdImpressionReporter, shows an error notice on the main thread and re-shows the
 * PIN prompt with the error flag set. connectPin already runs this on the IO dispatcher, which
 * keeps the blocking syncVerifyPin call off the main thread.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as ConnectManager

import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

suspend 	fun verifyPin(
	device: FireEcpDevice,
	pin: String,
	autoConnect: Boolean,
	inputIp: Boolean
) {
	try {
		val response = device.syncVerifyPin(pin)
		if (response == null) {
			AdImpressionReporter.manualConnection(false)
			AdImpressionReporter.deviceConnectFailed("VerifyPinFail:response is null")
			withContext(Dispatchers.Main) { NotifyPinErrorTask(inputIp) }
			ConnectManager.showPin(device, autoConnect, isError = true, inputIp = inputIp)
			return
		}
		if (response.code == 200) {
			val base =
				GsonUtil.formatResponse(response, BaseResponse::class.java)
			// A null parsed body, a null description or an empty description all fall through to
			// the token failure below.
			base?.description?.let { token ->
				if (token != "") {
					// 验证成功
					device.token = token
					// The token is only persisted when auto-connect is enabled
					ConnectManager.action?.saveToken(device, if (autoConnect) token else "")
					AdImpressionReporter.inputPinCode(true)
					ConnectManager.checkVolumeControl(device, autoConnect, true, inputIp)
					return
				}
			}
			AdImpressionReporter.inputPinCode(false)
			AdImpressionReporter.manualConnection(false)
			AdImpressionReporter.deviceConnectFailed("VerifyPinFail:token is null")
			withContext(Dispatchers.Main) { NotifyPinErrorRetry(inputIp) }
			ConnectManager.showPin(device, autoConnect, isError = true, inputIp = inputIp)
			return
		} else {
			// Only this branch closes the response explicitly before reporting.
			response.close()
			AdImpressionReporter.inputPinCode(false)
			AdImpressionReporter.manualConnection(false)
			AdImpressionReporter.deviceConnectFailed("VerifyPinFail:response code is not 200")
			withContext(Dispatchers.Main) { NotifyPinErrorSecond(inputIp) }
			ConnectManager.showPin(device, autoConnect, isError = true, inputIp = inputIp)
			return
		}
	} catch (ex: Exception) {
		ex.printStackTrace()
		AdImpressionReporter.manualConnection(false)
		AdImpressionReporter.deviceConnectFailed("VerifyPinFail:request err")
		withContext(Dispatchers.Main) { NotifyPinErrorThird(inputIp) }
	}
	// Only the catch block reaches this line, because every try path returns first; it re-shows
	// the PIN prompt after a request error.
	ConnectManager.showPin(device, autoConnect, isError = true, inputIp = inputIp)
}
