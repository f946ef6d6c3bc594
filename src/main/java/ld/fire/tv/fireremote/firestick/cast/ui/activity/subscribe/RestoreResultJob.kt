/*
 * Shows a success or a warning toast for a restore attempt, with the text taken from string
 * resources.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast

@Throws(Exception::class)
suspend fun restoreResult(activity: SubscribeActivity, success: Boolean) {
    if (success) {
        FireTvSuccessToast(
            activity,
            activity.resources.getString(R.string.fire_tv_restore_success),
        ).show()

        // Only a successful restore closes the activity; on failure it stays open after the
        // warning toast.
        activity.finish()
    } else {
        FireTvWarningToast(
            activity,
            activity.resources.getString(R.string.fire_tv_restore_failed),
        ).show()
    }
}
