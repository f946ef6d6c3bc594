/*
 * Ad listener for the channel screen that draws a loaded native ad into the fragment's ad slot and
 * hides that slot when loading fails or the ad has been clicked. It checks the fragment's
 * isViewDestroy flag and its nullable binding so that it does not touch views after they are gone.
 * Impressions and clicks are passed to the analytics reporter after the parent's handling.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class ChannelNativeAdListener(private val fragment: ChannelFragment) :
    NativeAdListener() {

    override fun canRetry(): Boolean {
        return !fragment.isViewDestroy
    }

    override fun clickOver() {
        super.clickOver()
        // After a click the ad slot is hidden in the same way as when loading fails.
        unableToLoadAd()
    }

    override fun loadAdToView(nativeAd: NativeAd) {
        super.loadAdToView(nativeAd)
        // Ad loads can finish after the view is destroyed; in that case the ad is dropped rather
        // than bound.
        if (fragment.isViewDestroy) {
            return
        }
        fragment._binding?.apply {
            fragmentChannelAd.let {
                NativeAdManager.showNativeAd3(it, nativeAd)
            }
        }
    }

    override fun unableToLoadAd() {
        super.unableToLoadAd()
        // Hides the slot on the main dispatcher because this callback may arrive off the main
        // thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment._binding?.apply {
                fragmentChannelAd.visibility = View.GONE
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.firetvChannelNativeUserImpression()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvChannelNativeUserClick()
    }
}
