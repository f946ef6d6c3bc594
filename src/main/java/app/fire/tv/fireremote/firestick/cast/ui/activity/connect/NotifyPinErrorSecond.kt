/*
 * Reports a PIN-entry error to the shared connect action if one is set. Skipped when it is null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

suspend fun NotifyPinErrorSecond(inputIp: Boolean) {
    DeviceConnector.action.let {
        it?.enterPinErr(inputIp)
    }
}
