/*
 * Implements the connect screen's view callbacks by forwarding most of them to
 * ConnectDeviceActivity, its view model or its adapter. The one larger flow is
 * showAdbConnectDialog. It closes any open IP, PIN or loading dialog and then offers two routes.
 * One route lets the user type an IP address and connect by address. The other starts an ADB
 * connection to the given device.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import androidx.appcompat.app.AppCompatDialog
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import device.Device2
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs

class ConnectActionHandler(private val activity: ConnectDeviceActivity) : ConnectDeviceView {

    override fun saveToken(fireDevice: FireEcpDevice, token: String) {
        activity.viewModel.saveToken(fireDevice, token)
    }

    override fun getToken(fireDevice: FireEcpDevice): String? {
        return activity.viewModel.getToken(fireDevice)
    }

    override fun connectDevice(device: Device2?) {
        activity.adapter.connectDevice(device)
    }

    override fun adbConnectResult(device: FireEcpDevice, adbDevice: AdbDevice, result: Boolean) {
        // A true result hands the device and its ADB session to the activity; false only reports
        // the failure.
        if (result)
            activity.connectAdbSuccess(device, adbDevice)
        else
            activity.connectAdbFail()
    }

    override fun isShowingPinDialog(): Boolean {
        // A pin dialog that was never created counts as not showing.
        return activity.pinDialog?.isShowing == true
    }

    override fun enterPinErr(pinErrType: Boolean) {
        activity.enterPinErr(pinErrType)
    }

    override fun showConnectErrDialog(message: String, isAutoConnect: Boolean) {
        activity.showConnectErrDialog(message, isAutoConnect)
    }

    override fun connectSuccess(device: FireEcpDevice, isAutoConnect: Boolean, isInputIpDevice: Boolean) {
        activity.connectSuccess(device, isAutoConnect, isInputIpDevice)
    }

    override fun showPinDialog(
        device: FireEcpDevice,
        isAutoConnect: Boolean,
        skip: Boolean,
        isInputIpDevice: Boolean
    ) {
        // When skip is true, no PIN dialog is shown and nothing else happens.
        if (skip) {
            return
        }
        activity.showPinDialog(device, isAutoConnect, isInputIpDevice)
    }

    override fun showAdbConnectDialog(device: FireEcpDevice, isAutoConnect: Boolean) {
        // Any IP, PIN or loading dialog that is still open is dismissed first, so only the error
        // dialog shown next stays on screen.
        if (activity.inputIpDialog?.isShowing == true) {
            activity.inputIpDialog?.dismiss()
        }
        if (activity.pinDialog?.isShowing == true) {
            activity.pinDialog?.dismiss()
        }
        if (activity.loadingDialog?.isShowing == true) {
            activity.loadingDialog?.dismiss()
        }
        // Passes an empty message with the caller's auto-connect flag before the request-PIN error
        // dialog is shown.
        showConnectErrDialog("", isAutoConnect)
        // The first lambda starts the manual-IP route. The trailing lambda starts the ADB route.
        FireTVDialogs.showRequestPinErrorDialog(
            activity,
            {
                AdImpressionReporter.fireAnIpConnect()
                activity.inputIpDialog =
                    FireTVDialogs.showAddIpDialog(
                        activity,
                        { inputStr: String, dialog: AppCompatDialog ->
                            if (inputStr.isNotEmpty()) {
                                val device = FireEcpDevice.createByIp(inputStr)
                                activity.adapter.connectDevice(device)
                                // The loading dialog is kept on the activity so later callbacks,
                                // or showAdbConnectDialog itself, can dismiss it.
                                activity.loadingDialog = FireTVDialogs.createLoading(activity).apply {
                                    setLoadingText(activity.getString(R.string.loading))
                                    show()
                                }
                                // The device is always flagged as manually entered and not
                                // auto-connected, whatever isAutoConnect this method received.
                                DeviceConnector.getDeviceInfo(device, isAutoConnect = false, inputIp = true)
                                activity.streamViewModel.stopStream(true)
                            } else {
                                CastMessageHelper.showIpError(activity)
                            }
                        },
                        {
                            // This second callback of the add-IP dialog opens the help for finding
                            // the TV's IP address.
                            ExternalLauncher.launchHowToFindIp(activity)
                        }
                    )
            }
        ) {
            DeviceConnector.startAdbConnect(
                activity, device
            )
            AdImpressionReporter.fireAnAdbConnect()
        }
    }

}
