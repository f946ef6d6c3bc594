/*
 * Suspend function object that sets the controller's device to null, dismisses loading if present,
 * and calls CastMessageHelper.showLaunchReceiverErr with its context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class ReceiverLaunchFailResetLambda(
    private val receiverHelper: CastController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiverHelper.fireTVViewModel.setDevice(null)
        receiverHelper.loading?.dismiss()
        CastMessageHelper.showLaunchReceiverErr(receiverHelper.context)
    }
}
