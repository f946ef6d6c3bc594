/*
 * Sets the controller's loading view text to the launch-receiver string, doing nothing when there
 * is no loading view.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.R

class SetLoadingTextLambda(private val castController: CastController) {

	operator fun invoke() {
		castController.loading?.setLoadingText(castController.context.resources.getString(R.string.fire_tv_launch_receiver))
	}
}
