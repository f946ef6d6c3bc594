/*
 * Starts the receiver app on the controller's TV and reports the result on the main dispatcher. An
 * ECP device takes precedence: a 200 response opens the install dialog, any other code runs
 * launchErrorTask, and a null response does nothing. Without one, the ADB device is asked to
 * launch the app and showInstallDialogAfterLoading follows. Any exception shows the
 * launch-receiver error.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchReceiverLambda(private val castController: CastController) {

	suspend operator fun invoke() {
		try {
			castController.device?.let { device ->
				val response =
					device.syncLaunchAppId("best.ldyt.fire.receiver")
				response?.let {
					if (it.code == 200) {
						AppLogger.i("ReceiverHelper launchReceiver success:${it.body?.string()}")
						withContext(Dispatchers.Main) {
							InstallDialogCoroutine(castController)()
						}
					} else {
						withContext(Dispatchers.Main) {
							castController.launchErrorTask()
						}
					}
				}
				// An ECP device was handled; the ADB path is only used without one
				return
			}
			castController.adbDevice?.launchAppId("best.ldyt.fire.receiver")
		} catch (e: Exception) {
			e.printStackTrace()
			withContext(Dispatchers.Main) {
				castController.showLaunchReceiverError()
			}
			// Returning here keeps the install dialog from opening after a failed launch.
			return
		}
		try {
			withContext(Dispatchers.Main) {
				castController.showInstallDialogAfterLoading()
			}
		} catch (e: Exception) {
			e.printStackTrace()
			withContext(Dispatchers.Main) {
				castController.showLaunchReceiverError()
			}
		}
	}
}
