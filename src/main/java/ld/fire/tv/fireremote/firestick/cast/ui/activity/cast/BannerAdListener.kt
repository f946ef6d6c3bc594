/*
 * Handles banner ad events for the cast screen by logging each one and reporting clicks,
 * impressions and successful loads. When a load fails, it either removes the banner or schedules a
 * retry through the activity, and it gives up after five retries. When a load succeeds, it
 * attaches the activity's adView to the ad container. Its state is shared with CastFileActivity
 * through that activity's adView and binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dlna.AdSpace
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class BannerAdListener(private val activity: CastFileActivity) : AdListener() {

    /**
     * Counts failures that took the retry path, and the fifth one stops retrying.
     */
    var faileCount = 0

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvRemoteBannerUserClick()
        AppLogger.i("AdmobRepository:onAdClicked adName=${AdSpace.remoteBanner}")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLogger.i("AdmobRepository:onAdClosed adName=${AdSpace.remoteBanner}")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.i("AdmobRepository:onAdFailedToLoad adName=${AdSpace.remoteBanner}")
        AdResponseLogger.printAdResponseInfo(loadAdError.responseInfo, AdSpace.remoteBanner)
        // If reloading is not allowed or the user is pro, the container and the loading animation
        // are hidden, and the ad view is destroyed and cleared with no retry.
        if (!AdRepository.canReload(AdSpace.remoteBanner) || activity.isUserPro) {
            activity.binding.castActivityAd.removeAllViews()
            activity.binding.castActivityAd.visibility = View.GONE
            activity.binding.castActivityAdLottie.visibility = View.GONE
            activity.adView?.destroy()
            activity.adView = null
            AdRepository.destoryAd(AdSpace.remoteBanner)
        } else {
            // For example, after four retried failures the next one raises the count to 5, which
            // meets the limit, so the banner is torn down.
            faileCount++
            if (faileCount >= 5) {
                // 失败次数太多，则放弃请求
                AdRepository.loadFailed(AdSpace.remoteBanner)
                activity.binding.castActivityAd.removeAllViews()
                activity.binding.castActivityAd.visibility = View.GONE
                activity.binding.castActivityAdLottie.visibility = View.GONE
                activity.adView?.destroy()
                activity.adView = null
                AdRepository.destoryAd(AdSpace.remoteBanner)
                return
            }
            // 在协程中重试加载
            activity.lifecycleScope.launch {
                // The retry runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.RetryLoadAdLauncher(this@BannerAdListener)
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.firetvRemoteBannerUserImpression()
        AppLogger.i("AdmobRepository:onAdImpression adName=${AdSpace.remoteBanner}")
        // Because the nullable _binding is used, an impression that arrives after the binding is
        // cleared is ignored.
        activity._binding?.castActivityAdLottie?.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AdImpressionReporter.firetvRemoteBannerRequestSuccess()
        AdResponseLogger.printAdResponseInfo(activity.adView?.responseInfo, AdSpace.remoteBanner)
        AppLogger.i("AdmobRepository:onAdLoaded adName=${AdSpace.remoteBanner}")
        // The view is added only if it has no parent, because adding a view that already has a
        // parent throws.
        if (activity.adView?.parent == null) {
            AppLogger.i("add adView")
            activity._binding?.castActivityAd?.addView(activity.adView)
        }
        AdRepository.resetLoadFail(AdSpace.remoteBanner)
        AdImpressionReporter.firetvRemoteBannerUserTrigger()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AppLogger.i("AdmobRepository:onAdOpened adName=${AdSpace.remoteBanner}")
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        AppLogger.i("AdmobRepository:onAdSwipeGestureClicked adName=${AdSpace.remoteBanner}")
    }
}
