/*
 * Forwards each full-screen event of an interstitial to the caller's BaseFullScreenAdCallback
 * first, then updates the full-screen state in AdRepository. On dismissal it detaches itself from
 * the ad and clears InterstitialAdManager's cached ad. It then starts a new load with the
 * application, so a fresh ad is prepared for the next show. A failure to show only resets the
 * full-screen state and leaves the ad cached.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class InterstitialFullScreenCallback(
    private val callback: BaseFullScreenAdCallback,
    private val ad: InterstitialAd,
    private val application: Application?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        callback.onAdClicked()
        AppLogger.i("${InterstitialAdManager.tag} onAdClicked")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        callback.onAdDismissedFullScreenContent()
        // Detaching lets the used ad drop its reference to this callback and to the caller's
        // callback.
        ad.fullScreenContentCallback = null
        AdRepository.dismissFullScreen()
        // The ad must be cleared before loadAd, because loadAd does nothing while an ad is cached.
        InterstitialAdManager.mInterstitialAd = null
        application?.let {
            InterstitialAdManager.loadAd(it)
        }
        AppLogger.i("${InterstitialAdManager.tag} onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        callback.onAdFailedToShowFullScreenContent(adError)
        // The ad stays in InterstitialAdManager, so a later showInterstitialAd tries this same ad
        // again.
        AdRepository.dismissFullScreen()
        AppLogger.i("${InterstitialAdManager.tag} onAdFailedToShowFullScreenContent")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback.onAdImpression()
        // Impression and showed both call showFullScreen, so either one marks full-screen content
        // as active.
        AdRepository.showFullScreen()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        callback.onAdShowedFullScreenContent()
        AdRepository.showFullScreen()
        AppLogger.i("${InterstitialAdManager.tag} onAdShowedFullScreenContent")
    }
}
