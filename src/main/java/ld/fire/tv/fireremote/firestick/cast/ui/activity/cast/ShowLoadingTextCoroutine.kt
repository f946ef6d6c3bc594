/*
 * Sets the loading view's text to the launch-receiver string and shows it, if present.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import ld.fire.tv.fireremote.firestick.cast.R

fun CastFileActivity.ShowLoadingTextCoroutine(){
    loading?.apply {
        setLoadingText(resources.getString(R.string.fire_tv_launch_receiver))
    }
    loading?.show()
}
