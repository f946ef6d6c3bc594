/*
 * Suspend function object that ignores its scope, resets the view model's device to null,
 * dismisses any loading, and shows the launch-receiver error message.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class ReceiverLaunchFailRetryLambda(
    private val receiverHelper: CastController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiverHelper.fireTVViewModel.setDevice(null)
        receiverHelper.loading?.dismiss()
        CastMessageHelper.showLaunchReceiverErr(receiverHelper.context)
    }
}
