/*
 * Routes the receiver version reply. An error or any real version launches the receiver with
 * afterLaunch, while null or the PACKAGE_NOT_INSTALLED marker makes the controller install it
 * instead.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.ResultCallback

class ReceiverVersionCallback(
    private val controller: CastController,
    private val afterLaunch: () -> Unit
) : ResultCallback {

    override fun error(code: Int?, message: String?) {
        AppLogger.i("ReceiverHelper receiverVersion error message:$message")
        controller.launchReceiverWithHome(afterLaunch)
    }

    override fun success(version: Any?) {
        AppLogger.i("ReceiverHelper receiverVersion:$version")
        if (version == null || version == "PACKAGE_NOT_INSTALLED") {
            controller.installReceiver()
        } else {
            controller.launchReceiverWithHome(afterLaunch)
        }
    }
}
