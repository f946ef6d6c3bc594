/*
 * Sets loading text from a string resource; returns null when loading is null.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.R

fun CastController.setLoadingText(): Unit? =
	loading?.setLoadingText(context.resources.getString(R.string.fire_tv_launch_receiver))
