/*
 * Shows an error toast over the keyboard activity, with the input_fail string resource as its
 * message.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvErrorToast

class ShowInputFailLambda(private val activity: KeybordActivity) {
    fun run() {
        val string = activity.resources.getString(R.string.input_fail)
        FireTvErrorToast(
            activity,
            string
        ).show()
    }
}
