/*
 * Runs the bottom native ad slot of the introductory screen. A successful load shows the container
 * and hands the ad to NativeAdManager to render. A failed load collapses the container. Clicks and
 * impressions are reported by page.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityIntroductoryBinding
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class BottomAdCallback(private val page: Int?, private val binding: ActivityIntroductoryBinding): NativeAdListener() {
    override fun loadAdToView(nativeAd: NativeAd) {
        super.loadAdToView(nativeAd)
        // unableToLoadAd sets this container to GONE, so each successful load makes it visible
        // again.
        binding.bottomAd.visibility = View.VISIBLE
        NativeAdManager.showNativeAd(binding.bottomAd,nativeAd)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // Only page 0 and page 3 are reported; a null page or any other index sends nothing.
        if (page != null){
            when(page){
                0-> AdImpressionReporter.fireNativeGuidePage1Click()
                3-> AdImpressionReporter.fireNativeGuidePage3Click()
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        if (page != null){
            when(page){
                0-> AdImpressionReporter.fireNativeGuidePage1Imp()
                3-> AdImpressionReporter.fireNativeGuidePage3Imp()
            }
        }
    }

    override fun unableToLoadAd() {
        super.unableToLoadAd()
        // GONE rather than INVISIBLE, so the empty ad slot takes up no layout space.
        binding.bottomAd.visibility = View.GONE
    }
}
