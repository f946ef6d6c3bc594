/*
 * Handles the confirm and cancel buttons of the PIN entry dialog for one Fire TV device.
 * Confirming with a non-empty PIN shows a loading dialog, locks the input and passes the PIN and
 * both connect flags to verifyPin. Cancelling closes the dialog and clears the adapter's selected
 * device.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class PinConfirmListener(
    private val activity: ConnectDeviceActivity,
    private val device: FireEcpDevice,
    private val isAutoConnect: Boolean,
    private val isInputIpDevice: Boolean,
) : CommonDialogListener {
    override fun onSure(dialog: FireTVCommonDialog) {
        // The PIN is trimmed, so input made only of spaces counts as empty.
        val pin = dialog.getEditText().trim()
        // With an empty PIN the dialog stays open and shakes, and no verification starts.
        if (pin.isEmpty()) {
            dialog.setInputErr(activity.resources.getString(R.string.no_pin))
            dialog.shakeDialog()
        } else {
            // The loading dialog cannot be cancelled and is stored on the activity, so it stays up
            // until other code dismisses it.
            activity.loadingDialog = FireTVLoadingDialog(activity).apply {
                setCancelable(false)
                setLoadingText(activity.resources.getString(R.string.loading))
                show()
            }
            // Input is locked before verification starts, so the PIN cannot be edited while the
            // check is running.
            dialog.enableEidt(false)
            DeviceConnector.verifyPin(device, pin, isAutoConnect, isInputIpDevice)
        }
    }

    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
        // Clears the adapter's selected device, the same call AdbLoadingDialogListener.cancel
        // makes through the connect callbacks.
        activity.adapter.connectDevice(null)
        AdImpressionReporter.cancelInputPin()
    }
}
