/*
 * Suspend function object that ignores its scope and calls CastMessageHelper.showNoWifi with the
 * controller's context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class NoWifiAlertLambda(
    private val receiverHelper: CastController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CastMessageHelper.showNoWifi(receiverHelper.context)
    }
}
