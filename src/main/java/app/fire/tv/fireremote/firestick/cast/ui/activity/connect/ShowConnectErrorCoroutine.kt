/*
 * Clears the list's connecting device, then shows the connect error dialog with an empty message
 * in ADB mode.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

class ShowConnectErrorCoroutine(private val activity: ConnectDeviceActivity) {

    suspend fun invokeSuspend() {
        activity.adapter.connectDevice(null)
        // second argument keeps its default
        activity.showConnectErrDialog("", isAdb = true)
    }
}
