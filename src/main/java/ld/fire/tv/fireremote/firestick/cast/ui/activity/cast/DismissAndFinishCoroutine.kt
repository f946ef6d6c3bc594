/*
 * Dismisses the dialog, then finishes the activity, without changing dispatcher or suspending.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

suspend fun dismissAndFinishCoroutine(it: FireTVCommonDialog, activity: CastFileActivity) {
    it.dismiss()
    activity.finish()
}
