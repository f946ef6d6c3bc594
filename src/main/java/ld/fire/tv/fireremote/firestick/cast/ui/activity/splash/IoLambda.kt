/*
 * Runs DelayedMainLambda on the IO dispatcher; it waits there and switches to main for the jump.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上执行延迟兜底。
 */
internal class IoLambda(
    private val activity: FireTVSplashActivity,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            activity.let { a -> DelayedMainLambda(a).invoke() }
        }
    }
}
