/*
 * Reports an abnormal disconnect for the current device, if there is one. Then it clears the view
 * model's device and relaunches the connect-device flow, whose return calls afterLaunchConnect.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

suspend fun reconnectDeviceCoroutine(activity: CastFileActivity) {
    activity.run {
        device?.let {
            AdImpressionReporter.fireDisconnect(it.name, "abnormal")
        }
        fireTVViewModel.setDevice(null)
        launcherConnectDevice.launch(Unit)
    }
}
