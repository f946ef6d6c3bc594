/*
 * Makes the subscribeBack view in the activity's binding visible.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.view.View

fun showSubscribeBack(activity: SubscribeActivity) {
    activity.binding.subscribeBack.visibility = View.VISIBLE
}
