/*
 * Connects to the receiver when one is set and reports the result through LaunchResultCallback.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.connectReceiver(afterLaunch: () -> Unit) {
    receiver?.connect(LaunchResultCallback(this, afterLaunch))
}
