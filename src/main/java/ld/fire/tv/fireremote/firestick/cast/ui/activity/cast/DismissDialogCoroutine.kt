/*
 * Dismisses the dialog on the caller's dispatcher; it never suspends.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

suspend fun dismissDialogCoroutine(it: FireTVCommonDialog) {
    it.dismiss()
}
