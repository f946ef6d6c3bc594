/*
 * Reveals the subscribeBack view in the activity's bound layout.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.view.View

class ShowSubscribeBackLambda(private val activity: SubscribeNewActivity) {
    operator fun invoke() {
        activity.binding.subscribeBack.visibility = View.VISIBLE
    }
}
