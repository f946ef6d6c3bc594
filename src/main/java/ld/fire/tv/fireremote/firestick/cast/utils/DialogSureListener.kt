/*
 * Adapts a lambda to CommonDialogListener: cancel dismisses the dialog, while sure only hands the
 * dialog to the lambda without dismissing it.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

class DialogSureListener(
    private val onSureAction: (FireTVCommonDialog) -> Unit
) : CommonDialogListener {
    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
    }

    override fun onSure(dialog: FireTVCommonDialog) {
        onSureAction(dialog)
    }
}
