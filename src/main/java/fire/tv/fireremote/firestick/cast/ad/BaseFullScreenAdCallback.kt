/*
 * Base for full-screen ad callbacks that calls each SDK lifecycle method's super implementation
 * and then logs the event name, so subclasses only override the events they act on. noAdToShow is
 * an extra hook outside the SDK callback that just logs by default.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * 全屏内容广告回调
 */
abstract class BaseFullScreenAdCallback : FullScreenContentCallback() {

    /**
     * Subclasses that must continue a flow when no ad exists have to override this.
     */
    open fun noAdToShow() {
        AppLogger.i("noAdToShow")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLogger.i("onAdClicked")

    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AppLogger.i("onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AppLogger.i("onAdFailedToShowFullScreenContent")

    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLogger.i("onAdImpression")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppLogger.i("onAdShowedFullScreenContent")
    }

}
