/*
 * Dismisses any loading indicator, then shows the launch-receiver error for the controller's
 * context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.showLaunchReceiverError() {
    loading?.dismiss()
    CastMessageHelper.showLaunchReceiverErr(context)
}
