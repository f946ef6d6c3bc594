/*
 * Reports the result of a restore. On success it shows a success toast and finishes the activity;
 * on failure it shows a warning toast and the screen stays open.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast

class RestoreResultLambda(
    private val success: Boolean,
    private val activity: SubscribeNewActivity
) {
    operator fun invoke() {
        if (success) {
            FireTvSuccessToast(activity, activity.resources.getString(R.string.fire_tv_restore_success)).show()
            activity.finish()
        } else {
            FireTvWarningToast(activity, activity.resources.getString(R.string.fire_tv_restore_failed)).show()
        }
    }
}
