/*
 * A common-dialog listener: cancel only closes the dialog, and confirm closes it and then calls
 * ExternalLauncher.openAppSettings with the stored context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

class SettingsDialogListener(private val context: Context) : CommonDialogListener {
    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
    }

    override fun onSure(dialog: FireTVCommonDialog) {
        dialog.dismiss()
        ExternalLauncher.openAppSettings(context)
    }
}
