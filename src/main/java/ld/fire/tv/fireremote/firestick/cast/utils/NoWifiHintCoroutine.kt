/*
 * Shows the no-Wi-Fi message through CastMessageHelper with the controller's context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.noWifiHintCoroutine() {
    CastMessageHelper.showNoWifi(context)
}
