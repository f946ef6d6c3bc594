/*
 * Runs the steps after a Fire ECP device connects. It updates the device list for that device,
 * shows the connect success toast, dismisses the loading and PIN dialogs if present, and reports
 * the connect events.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import app.ads.RemoteAdConfig
import app.dlna.OpenTrigger
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class ConnectSuccessCoroutine(
    private val activity: ConnectDeviceActivity,
    private val device: FireEcpDevice
) {

    suspend fun invokeSuspend() {
        activity.adapter.notifyConnectDeviceChange(device)
        val string = activity.resources.getString(R.string.connect_success)
        FireTvSuccessToast(activity, string).show()
        activity.loadingDialog?.dismiss()
        activity.pinDialog?.dismiss()
        AdImpressionReporter.fireAnAdbConnectSuccess()
        AdImpressionReporter.manualConnection(true)
        AdImpressionReporter.firstConnectSuccess(device.name)
        // Opens the subscription screen only when the user is not pro and the remote ad config
        // allows subscriptions.
        if (!activity.fireTVViewModel.isPro() && RemoteAdConfig.enableSubscription()) {
            ExternalLauncher.launchSubscribe(activity, OpenTrigger.CONNECT_SUCCESS)
        }
    }
}
