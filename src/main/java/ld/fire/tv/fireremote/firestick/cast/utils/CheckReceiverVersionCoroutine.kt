/*
 * Requests the receiver version if a receiver exists; ReceiverVersionCallback then picks the next
 * step.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

/**
 * 检查接收端版本
 */
suspend fun CastController.checkReceiverVersionCoroutine(afterLaunch: () -> Unit) {
    receiver?.checkReceiverVersion(ReceiverVersionCallback(this, afterLaunch))
}
