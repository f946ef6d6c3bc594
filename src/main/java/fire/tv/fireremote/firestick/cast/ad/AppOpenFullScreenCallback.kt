/*
 * Keeps the app-open ad state in AdRepository in step with the full-screen events the Mobile Ads
 * SDK reports, and tells the given listener when the ad is finished. On dismissal or on a failure
 * to show, it clears the held ad and both showing flags and then calls onShowAdComplete. Showing
 * and impression both mark the ad as on screen. Click and impression also send reporting events.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * 开屏广告展示回调
 */
class AppOpenFullScreenCallback(private val onShowAdCompleteListener: AdCompleteListener) : FullScreenContentCallback() {
    /**
     * Called when fullscreen content is dismissed.
     */
    override fun onAdDismissedFullScreenContent() {
        AppLogger.i("AdmobRepository onAdDismissedFullScreenContent")
        // Clearing the held ad means later checks see no app-open ad ready, so the same ad is not
        // shown twice.
        AdRepository.appOpenAd = null
        AdRepository.isShowingAppOpenAd = false
        AdRepository.showFullScreenAd.set(false)
        // The listener runs only after the state is reset, so any code it starts already sees no
        // ad on screen.
        onShowAdCompleteListener.onShowAdComplete()
    }

    /**
     * Called when fullscreen content failed to show.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdRepository.appOpenAd = null
        AdRepository.isShowingAppOpenAd = false
        AdRepository.showFullScreenAd.set(false)
        AppLogger.e("AdmobRepository onAdFailedToShowFullScreenContent:${adError.message}")
        onShowAdCompleteListener.onShowAdComplete()
    }

    /**
     * Called when fullscreen content is shown.
     */
    override fun onAdShowedFullScreenContent() {
        AdRepository.showFullScreenAd.set(true)
        AdRepository.isShowingAppOpenAd = true
        AppLogger.e("AdmobRepository onAdShowedFullScreenContent")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvStarappUserClick()
        AppLogger.i("AdmobRepository onAdClicked")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Sets the same flags as onAdShowedFullScreenContent, so either callback on its own marks
        // the ad as showing.
        AdRepository.showFullScreenAd.set(true)
        AdRepository.isShowingAppOpenAd = true
        AdImpressionReporter.firetvStarappUserImpression()
        AppLogger.e("AdmobRepository onAdImpression")
    }
}
