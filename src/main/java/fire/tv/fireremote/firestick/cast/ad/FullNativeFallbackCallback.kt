/*
 * Forwards full-screen ad events to an AdPositionCallback and falls back to a full-screen native
 * ad when no ad is available or showing fails. Every override calls super first and then casts the
 * stored callback to AdPositionCallback, so a callback that does not implement it throws
 * ClassCastException on its first event. The native fallback is shown through
 * FullScreenNativeAdManager using the weakly held activity.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.app.Activity
import com.google.android.gms.ads.AdError
import java.lang.ref.WeakReference

class FullNativeFallbackCallback(
    private val callback: AdCallback, val activity: WeakReference<Activity>
) : BaseFullScreenAdCallback() {
    /**
     * Before the native ad is requested, nativeTrigger is reported, and the ad uses a
     * CallbackAdListener wrapper; the show-failure path below uses NativeAdListener4 instead.
     */
    override fun noAdToShow() {
        super.noAdToShow()
        (callback as AdPositionCallback).nativeTrigger()
        FullScreenNativeAdManager.showFullNativeAd(activity, CallbackAdListener(callback))
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (callback as AdPositionCallback).insertShowed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (callback as AdPositionCallback).insertImpression()
        // An impression from this full-screen ad marks the last interstitial as not native.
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

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        (callback as AdPositionCallback).nativeTrigger()
        FullScreenNativeAdManager.showFullNativeAd(
            activity, NativeAdListener4(
                callback
            )
        )
    }
}
