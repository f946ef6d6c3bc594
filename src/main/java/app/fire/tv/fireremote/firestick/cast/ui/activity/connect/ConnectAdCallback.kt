/*
 * Native ad listener for the connect screen: each override calls the base listener first, then
 * draws the ad into the activity's ad container, reports impressions and clicks, or hides the
 * container. A finished click and a failed load both end on the same hide path.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

/**
 * 连接页面原生广告的回调
 */
class ConnectAdCallback(private val activity: ConnectDeviceActivity) : NativeAdListener() {
    override fun loadAdToView(nativeAd: NativeAd) {
        super.loadAdToView(nativeAd)
        // A null _binding means there is no view to fill, so a late ad is dropped before binding
        // is read.
        if (activity._binding == null) return
        activity.binding.connectDeviceAd.let { nativeAdView ->
            NativeAdManager.showNativeAd3(nativeAdView, nativeAd)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.firetvSearchDeviceNativeUserImp()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvSearchDeviceNativeUserClick()
    }

    override fun clickOver() {
        super.clickOver()
        // After a click, the ad slot is cleared the same way as after a failed load.
        unableToLoadAd()
    }

    override fun unableToLoadAd() {
        super.unableToLoadAd()
        // 无法加载时，需要做 UI 处理
        activity.lifecycleScope.launch(Dispatchers.Main) {
            HideConnectAdViewAction(activity).run()
        }
    }
}
