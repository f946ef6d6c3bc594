/*
 * Suspend function object that ignores its scope and calls CastMessageHelper.showCastHint with the
 * controller's context.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope

class CastHintLambda(
    private val receiverHelper: CastController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CastMessageHelper.showCastHint(receiverHelper.context)
    }
}
