/*
 * Waits one second, then passes the animator to StartAnimationCoroutine.start on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.Animator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnimationEndDelayLambda {
    suspend operator fun invoke(animation: Animator) {
        kotlinx.coroutines.delay(1000)
        // The listener that calls this launches it on Dispatchers.IO, so the animator step is
        // moved to the main thread.
        withContext(Dispatchers.Main) {
            StartAnimationCoroutine.start(animation)

        }
    }
}
