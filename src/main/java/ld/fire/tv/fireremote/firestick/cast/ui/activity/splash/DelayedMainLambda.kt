/*
 * Waits eight seconds, then on the main dispatcher runs MainFallbackLambda, which opens the main
 * screen unless an ad or consent dialog shows.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟后切到主线程执行兜底跳转。
 */
internal class DelayedMainLambda(
    private val activity: FireTVSplashActivity,
) {
    suspend operator fun invoke() {
        delay(8000L)
        withContext(Dispatchers.Main) {
            activity.let { a -> MainFallbackLambda(a).invoke() }
        }
    }
}
