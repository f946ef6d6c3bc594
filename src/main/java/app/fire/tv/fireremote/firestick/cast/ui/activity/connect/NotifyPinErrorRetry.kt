/*
 * Passes a PIN-entry error, with the inputIp flag, to the shared connect action. Does nothing when
 * that action is null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

suspend fun NotifyPinErrorRetry(inputIp: Boolean) {
    DeviceConnector.action.let {
        it?.enterPinErr(inputIp)
    }
}
