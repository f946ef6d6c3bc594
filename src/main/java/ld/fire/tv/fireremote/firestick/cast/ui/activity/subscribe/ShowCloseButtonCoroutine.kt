/*
 * Makes the subscribe screen's close button visible through the activity's view binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.view.View

internal object ShowCloseButtonCoroutine {

    fun show(activity: SmallSubscribeActivity) {
        activity.binding.close.visibility = View.VISIBLE
    }
}
