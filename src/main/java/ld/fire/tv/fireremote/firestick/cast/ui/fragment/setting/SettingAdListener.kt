/*
 * Drives the settings screen banner ad through its AdMob callbacks: each event is reported and
 * logged, and a loaded banner is placed into the fragment's ad container. A failed load either
 * schedules a delayed reload or removes the banner. The listener shares state with the fragment by
 * writing its adView field and changing views in its binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import android.view.View
import app.dlna.AdSpace
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class SettingAdListener(val adView: AdView, private val fragment: SettingFragment) : AdListener() {

    /**
     * Counts failed loads for this listener and is incremented before each retry check, so it
     * reaches 5 on the fifth failure.
     */
    var faileCount = 0

    override fun onAdLoaded() {
        super.onAdLoaded()
        AdImpressionReporter.firetvRemoteBannerRequestSuccess()
        AdResponseLogger.printAdResponseInfo(adView.responseInfo, AdSpace.remoteBanner)
        AppLogger.i("AdmobRepository:onAdLoaded adName=${AdSpace.remoteBanner}")
        // A view can have only one parent, and addView throws if it already has one, so the banner
        // is attached only while it has no parent.
        if (adView.parent == null) {
            AppLogger.i("add adView")
            fragment._binding?.fragmentSettingAd?.addView(adView)
        }
        AdRepository.resetLoadFail(AdSpace.remoteBanner)
        AdImpressionReporter.firetvRemoteBannerUserTrigger()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AppLogger.i("AdmobRepository:onAdFailedToLoad adName=${AdSpace.remoteBanner}")
        val responseInfo = adError.responseInfo
        AdResponseLogger.printAdResponseInfo(responseInfo, AdSpace.remoteBanner)
        // Retries only while the repository allows reloads for this slot and the user is not pro;
        // otherwise the banner is removed at once.
        if (AdRepository.canReload(AdSpace.remoteBanner) && !fragment.isUserPro) {
            // On the first failure faileCount becomes 1, and since 1 < 5 a reload follows after
            // getRetryDelay(1); the fifth failure makes it 5 and goes to teardown, so at most four
            // retries run.
            if (++faileCount < 5) {
                // The fragment's lifecycleScope cancels a pending delay and reload when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val loadDelay = AdRepository.getRetryDelay(faileCount)
                        kotlinx.coroutines.delay(loadDelay)
                        withContext(Dispatchers.Main) { adView.loadAd(AdRequest.Builder().build()) }
                    }
                }
            } else {
                // Marks the slot as failed, then hides the container and the lottie view, destroys
                // the AdView and clears the fragment's reference.
                AdRepository.loadFailed(AdSpace.remoteBanner)
                fragment.binding.fragmentSettingAd.removeAllViews()
                fragment.binding.fragmentSettingAd.visibility = View.GONE
                fragment.binding.fragmentSettingAdLottie.visibility = View.GONE
                fragment.adView?.destroy()
                fragment.adView = null
                AdRepository.destoryAd(AdSpace.remoteBanner)
            }
        } else {
            fragment.binding.fragmentSettingAd.removeAllViews()
            fragment.binding.fragmentSettingAd.visibility = View.GONE
            fragment.binding.fragmentSettingAdLottie.visibility = View.GONE
            fragment.adView?.destroy()
            fragment.adView = null
            AdRepository.destoryAd(AdSpace.remoteBanner)
        }
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        AppLogger.i("AdmobRepository:onAdSwipeGestureClicked adName=${AdSpace.remoteBanner}")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AppLogger.i("AdmobRepository:onAdOpened adName=${AdSpace.remoteBanner}")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLogger.i("AdmobRepository:onAdClosed adName=${AdSpace.remoteBanner}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.firetvRemoteBannerUserImpression()
        AppLogger.i("AdmobRepository:onAdImpression adName=${AdSpace.remoteBanner}")
        // An impression hides the lottie view over the ad area.
        fragment.binding.fragmentSettingAdLottie.visibility = View.GONE
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.firetvRemoteBannerUserClick()
        AppLogger.i("AdmobRepository:onAdClicked adName=${AdSpace.remoteBanner}")
    }

}
