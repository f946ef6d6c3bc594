/*
 * Shows the cast hint message through CastMessageHelper using the controller's context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.castHintCoroutine() {
    CastMessageHelper.showCastHint(context)
}
