/*
 * Maps full-screen ad events one to one onto AdPositionCallback calls, with no native fallback.
 * Both a missing ad and a failed show end in noAdToShow, so the caller cannot tell them apart.
 */
package fire.tv.fireremote.firestick.cast.ad

import com.google.android.gms.ads.AdError

class InterstitialInsertAdapter(
    val callback: AdCallback) : BaseFullScreenAdCallback() {
    override fun noAdToShow() {
        super.noAdToShow()
        (callback as AdPositionCallback).noAdToShow()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (callback as AdPositionCallback).insertShowed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (callback as AdPositionCallback).insertImpression()
        // Records that the most recent interstitial impression was not a native ad.
        InsertAdController.lastInterstitialAdIsNative.set(false)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        (callback as AdPositionCallback).insertClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        (callback as AdPositionCallback).insertDismissed()
    }

    /**
     * A show failure is reported exactly like having no ad, and no retry is made here.
     */
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        (callback as AdPositionCallback).noAdToShow()
    }
}
