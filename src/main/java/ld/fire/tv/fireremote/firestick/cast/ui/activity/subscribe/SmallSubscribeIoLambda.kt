/*
 * Runs the delayed close-button step on Dispatchers.IO; the call suspends until the wait and the
 * main-thread step finish.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SmallSubscribeIoLambda {
    suspend operator fun invoke(activity: SmallSubscribeActivity) {
        withContext(Dispatchers.IO) {
            SmallSubscribeDelayLambda.invoke(activity)
        }
    }
}
