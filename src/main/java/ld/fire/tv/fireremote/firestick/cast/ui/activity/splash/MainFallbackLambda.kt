/*
 * Opens the main activity only when no ad is showing and no GDPR dialog is open.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

/**
 * 主页兜底跳转逻辑（在主线程执行）。
 */
internal class MainFallbackLambda(
    private val activity: FireTVSplashActivity,
) {
    suspend operator fun invoke() {
        if (!activity.showAd && !activity.isShowGdpr.get()) {
            activity.startMainActivity()
        }
    }
}
