/*
 * Handles the common dialog's buttons: cancel only dismisses it, while confirm dismisses it,
 * finishes the activity's task affinity and ends the process with status 0.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import kotlin.system.exitProcess

class DialogActionListener(private val activity: FireTVMainActivity) : CommonDialogListener {
    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
    }

    override fun onSure(dialog: FireTVCommonDialog) {
        dialog.dismiss()
        activity.finishAffinity()
        exitProcess(0)
    }
}
