/*
 * Turns a ResultCallback outcome into a CastController action: success with true shows the install
 * dialog, and any other success or an error launches the receiver.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.ResultCallback

class InstallCallback(private val receiverHelper: CastController) : ResultCallback {
    override fun error(code: Int?, message: String?) {
        receiverHelper.launchReceiver()
    }

    override fun success(data: Any?) {
        if (data == true) {
            receiverHelper.showInstallDialog()
        } else {
            receiverHelper.launchReceiver()
        }
    }
}
