/*
 * Suspend function object that clears the device on the controller's fireTVViewModel, dismisses
 * loading when set, then shows the launch-receiver error.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class ReceiverLaunchFailLambda(
    private val receiverHelper: CastController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiverHelper.fireTVViewModel.setDevice(null)
        receiverHelper.loading?.dismiss()
        CastMessageHelper.showLaunchReceiverErr(receiverHelper.context)
    }
}
