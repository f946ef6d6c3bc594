/*
 * Forwards a PIN error to whatever connect action is set. The call is skipped while none is set.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

suspend fun NotifyPinErrorThird(inputIp: Boolean) {
    DeviceConnector.action.let {
        it?.enterPinErr(inputIp)
    }
}
