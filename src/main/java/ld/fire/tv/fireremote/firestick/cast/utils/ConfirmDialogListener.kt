/*
 * Dialog listener that dismisses the FireTVCommonDialog on either button. Only the confirm button
 * then runs the supplied action, and it runs after the dismiss.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlin.Unit
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

class ConfirmDialogListener(
    private val onSureAction: () -> Unit
) : CommonDialogListener {
    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
    }

    override fun onSure(dialog: FireTVCommonDialog) {
        dialog.dismiss()
        onSureAction.invoke()
    }
}
