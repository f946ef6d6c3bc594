/*
 * Suspending call that starts the splash activity's Google ad loading.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

/**
 * Splash 广告加载入口。
 */
internal class AdLoadLambda(
    private val activity: FireTVSplashActivity,
) {
    suspend operator fun invoke() {
        activity.adGoogle()
    }
}
