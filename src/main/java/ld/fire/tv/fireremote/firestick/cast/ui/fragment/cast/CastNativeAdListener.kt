/*
 * Connects native ad callbacks to CastFragment's adapter. A loaded ad is shown in the adapter on
 * the main thread. A failed load and the end of a click both hide the native slot. Retries are
 * allowed only while the fragment's view still exists, and clicks and impressions are reported.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class CastNativeAdListener(private val fragment: CastFragment) : NativeAdListener() {

    override fun canRetry(): Boolean {
        return !fragment.isViewDestroy
    }

    override fun clickOver() {
        super.clickOver()
        unableToLoadAd()
    }

    override fun loadAdToView(nativeAd: NativeAd) {
        super.loadAdToView(nativeAd)
        // The ad is dropped instead of being passed to the adapter once the fragment's view is
        // destroyed.
        if (fragment.isViewDestroy) return
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                fragment.adapter.showNative(nativeAd)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvCastNativeUserClick()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.firetvCastNativeUserImpression()
    }

    override fun unableToLoadAd() {
        super.unableToLoadAd()
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.adapter.dismissNative()
        }
    }
}
