/*
 * Completes a successful ECP connection. It marks the device as connected in the list, shows a
 * toast, closes the loading and PIN dialogs if they exist, logs events and may open the
 * subscription screen.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import app.dlna.OpenTrigger
import app.ads.RemoteAdConfig
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

/**
 * ECP 连接成功的处理
 */
class ConnectSuccessHandler(
    private val activity: ConnectDeviceActivity,
    private val device: FireEcpDevice,
    private val inputIp: Boolean,
) {
    fun run() {
        activity.adapter.notifyConnectDeviceChange(device)
        val message = activity.resources.getString(R.string.connect_success)
        FireTvSuccessToast(activity, message).show()
        activity.loadingDialog?.dismiss()
        activity.pinDialog?.dismiss()
        // The IP-connect event is logged only when inputIp is set, while the manual and
        // first-connect events are logged on every success.
        if (inputIp) {
            AdImpressionReporter.fireAnIpConnectSuccess()
        }
        AdImpressionReporter.manualConnection(true)
        AdImpressionReporter.firstConnectSuccess(device.name)
        // Opens only for non-Pro users when RemoteAdConfig enables subscriptions.
        if (!activity.fireTVViewModel.isPro() && RemoteAdConfig.enableSubscription()) {
            ExternalLauncher.launchSubscribe(activity, OpenTrigger.CONNECT_SUCCESS)
        }
    }
}
