package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

/**
 * Does nothing when DeviceConnector.action is null.
 */
suspend fun NotifyPinErrorTask(inputIp: Boolean) {
    DeviceConnector.action.let {
        it?.enterPinErr(inputIp)
    }
}
