/*
 * Handles taps on the device list according to the runtime type of the tapped item. A Fire ECP
 * device gets a connect or disconnect dialog, whose callbacks run onConnectClick or
 * onDisconnectClick in the companion. LG, Roku, RemoteDevice2 and ConnectedDevice items only open
 * a Google Play page. While ConnectActions reports a connection in progress, a Fire ECP tap shows
 * an error toast instead.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import device.Device2
import app.fire.tv.fireremote.firestick.cast.ui.adapter.ConnectDeviceAdapter
import app.fire.tv.fireremote.firestick.cast.ui.adapter.OnPositionClickListener
import app.dlna.ConnectedDevice
import app.dlna.RemoteDevice2
import app.dlna.TvDevice
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvErrorToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs

class DeviceClickListener(
    private val adapter: ConnectDeviceAdapter,
    private val activity: ConnectDeviceActivity
) : OnPositionClickListener {

    override fun onClick(position: Int) {
        val model = adapter.getDevice(position)
        if (model is FireEcpDevice) {
            // Blocks a new attempt while one is running and returns before any dialog opens.
            if (ConnectActions.isConnecting()) {
                val message = activity.resources.getString(R.string.connecting_device)
                FireTvErrorToast(activity, message).show()
                return
            }
            // Tapping the already selected row offers disconnect. Any other row offers connect and
            // passes the dialog's success flag on to onConnectClick.
            if (adapter.isSelect(position)) {
                FireTVDialogs.showDisconnectDialog(activity) { onDisconnectClick(activity) }
            } else {
                FireTVDialogs.showConnectDialog(activity, model) { success ->
                    onConnectClick(activity, adapter, model, success)
                }
            }
        } else if (model is TvDevice) {
            // A TvDevice that is neither LG nor Roku does nothing.
            if (model.isLGTV) {
                ExternalLauncher.launchLGInGooglePlay(activity)
            } else if (model.isRoku) {
                ExternalLauncher.launchRokuInGooglePlay(activity)
            }
        } else if (model is RemoteDevice2) {
            ExternalLauncher.launchUniversalInGooglePlay(activity)
        } else if (model is ConnectedDevice) {
            ExternalLauncher.launchUniversalInGooglePlay(activity)
        }
    }

    companion object {

        /**
         * For a Fire ECP device, overwrites its saved token with an empty string. Reports a manual
         * disconnect if there is any device, then sets the view model's device to null.
         */
        fun onDisconnectClick(activity: ConnectDeviceActivity) {
            val connectDevice = activity.connectDevice
            if (activity.connectDevice is FireEcpDevice) {
                activity.viewModel.saveToken(connectDevice as FireEcpDevice, "")
            }
            activity.connectDevice?.let {
                AdImpressionReporter.fireDisconnect(it.name, "Manual")
            }
            activity.fireTVViewModel.setDevice(null)
        }

        fun onConnectClick(
            activity: ConnectDeviceActivity,
            adapter: ConnectDeviceAdapter,
            device: Device2,
            success: Boolean
        ) {
            // Both branches cast to FireEcpDevice, so callers must pass one; onClick does this
            // only after its type check. With adb set, the row is marked as the connecting device
            // before the ADB connect starts; otherwise only the device info is fetched.
            if (activity.adb) {
                adapter.connectDevice(device)
                ConnectActions.startAdbConnect(activity, device as FireEcpDevice)
            } else {
                ConnectActions.getDeviceInfo(device as FireEcpDevice, success)
            }
            // Stops any running stream in both branches, then reports the click and the
            // auto-connect switch value.
            activity.streamViewModel.stopStream(true)
            AdImpressionReporter.deviceClickConnect()
            AdImpressionReporter.automaticConnectSwitch(success)
        }
    }
}
