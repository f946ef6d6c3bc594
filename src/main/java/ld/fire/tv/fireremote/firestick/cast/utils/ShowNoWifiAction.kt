/*
 * A coroutine body that calls CastMessageHelper.showNoWifi with the receiver's context and ignores
 * the scope.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class ShowNoWifiAction(private val receiver: CastController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CastMessageHelper.showNoWifi(receiver.context)
    }
}
