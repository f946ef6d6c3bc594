/*
 * Shows the result of a restore attempt on IntroductoryActivity as a localized toast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast

class RestoreResultLambda(private val success: Boolean, private val activity: IntroductoryActivity){
    operator fun invoke(){
        if (success){
            val str = activity.resources.getString(R.string.fire_tv_restore_success)
            FireTvSuccessToast(activity, str).show()
            // Only a successful restore closes the activity; on failure the user stays on the
            // screen with a warning toast.
            activity.finish()
        }else{
            val str = activity.resources.getString(R.string.fire_tv_restore_failed)
            FireTvWarningToast(activity, str).show()
        }
    }
}
