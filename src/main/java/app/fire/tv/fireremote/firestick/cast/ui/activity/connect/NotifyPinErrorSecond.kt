package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

/**
 * Skipped silently if no action is set on DeviceConnector.
 */
suspend fun NotifyPinErrorSecond(inputIp: Boolean) {
    DeviceConnector.action.let {
        it?.enterPinErr(inputIp)
    }
}
