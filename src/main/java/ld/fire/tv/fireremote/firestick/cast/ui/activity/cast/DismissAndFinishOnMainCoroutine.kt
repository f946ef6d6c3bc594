/*
 * Switches to the main dispatcher first, so coroutines on background threads can dismiss the
 * dialog and finish the activity, returning once both are done.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

suspend fun dismissAndFinishOnMainCoroutine(
    it: FireTVCommonDialog, activity: CastFileActivity
) {
    withContext(Dispatchers.Main) {
        dismissAndFinishCoroutine(it, activity)
    }
}
