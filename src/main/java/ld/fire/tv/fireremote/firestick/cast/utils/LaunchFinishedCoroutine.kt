/*
 * Runs the continuation first, then dismisses the loading dialog if one exists.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.launchFinished(afterLaunch: () -> Unit) {
    afterLaunch.invoke()
    loading?.dismiss()
}
