/*
 * Dismisses any CastController loading dialog, then shows the receiver-launch error.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.launchErrorTask() {
    loading?.dismiss()
    CastMessageHelper.showLaunchReceiverErr(context)
}
