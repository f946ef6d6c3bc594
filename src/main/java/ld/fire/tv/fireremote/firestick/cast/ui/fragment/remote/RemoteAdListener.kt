/*
 * Handles the remote screen's banner ad: it logs each callback, attaches the AdView to the ad
 * frame on load and hides the loading animation on impression. When a load fails, it retries after
 * a delay from AdRepository while canReload allows it and isUserPro is false, counting failures in
 * faileCount. At the fifth failure, or when a retry isn't allowed, it empties and hides the ad
 * frame, destroys and clears the fragment's AdView and calls destoryAd. A successful load calls
 * resetLoadFail.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import app.dlna.AdSpace
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class RemoteAdListener(private val adView: AdView, private val fragment: RemoteFragment) :
    AdListener() {
    /**
     * Counts failures for this listener's whole life; onAdLoaded doesn't reset it, so the limit of
     * 5 covers all of them.
     */
    var faileCount = 0
    override fun onAdClicked() {
        super.onAdClicked()
        AppLogger.i("AdmobRepository:onAdClicked adName=${AdSpace.remoteBanner}")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLogger.i("AdmobRepository:onAdClosed adName=${AdSpace.remoteBanner}")
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AppLogger.i("AdmobRepository:onAdFailedToLoad adName=${AdSpace.remoteBanner}")
        AdResponseLogger.printAdResponseInfo(p0.responseInfo, AdSpace.remoteBanner)
        // Returns before binding is touched once the fragment reports its view destroyed.
        if (fragment.isViewDestroy) return
        //是否能重试
        if (AdRepository.canReload(AdSpace.remoteBanner) && !fragment.isUserPro) {
            // Example: the first failure sets faileCount to 1 and waits getRetryDelay(1); the
            // fifth reaches 5 and tears down instead of retrying.
            faileCount++
            if (faileCount >= 5) {
                //加载失败
                AdRepository.loadFailed(AdSpace.remoteBanner)
                // Teardown: clears and hides the frame and the animation, then destroys the
                // fragment's AdView and sets it to null.
                fragment.binding.fragmentRemoteAdFrame.removeAllViews()
                fragment.binding.fragmentRemoteAdFrame.isVisible = false
                fragment.binding.fragmentRemoteAdLottie.isVisible = false
                fragment.adView?.destroy()
                fragment.adView = null
                AdRepository.destoryAd(AdSpace.remoteBanner)
            } else {
                // The delay runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed; loadAd is switched back to Main.
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(AdRepository.getRetryDelay(faileCount))
                        withContext(Dispatchers.Main) {
                            adView.loadAd(AdRequest.Builder().build())
                        }
                    }
                }
            }
        } else {
            //加载失败
            fragment.binding.fragmentRemoteAdFrame.removeAllViews()
            fragment.binding.fragmentRemoteAdFrame.isVisible = false
            fragment.binding.fragmentRemoteAdLottie.isVisible = false
            fragment.adView?.destroy()
            fragment.adView = null
            AdRepository.destoryAd(AdSpace.remoteBanner)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLogger.i("AdmobRepository:onAdImpression adName=${AdSpace.remoteBanner}")
        // Uses the nullable _binding, so nothing happens if the binding is already gone.
        fragment._binding?.fragmentRemoteAdLottie?.isVisible = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AdResponseLogger.printAdResponseInfo(adView.responseInfo, AdSpace.remoteBanner)
        AppLogger.i("AdmobRepository:onAdLoaded adName=${AdSpace.remoteBanner}")
        // Adds the view only when it has no parent, because addView throws for a child that
        // already has one, and repeat loads would otherwise add it twice.
        if (adView.parent == null) {
            AppLogger.i("add adView")
            fragment._binding?.fragmentRemoteAdFrame?.addView(adView)
        }
        // Only a successful load resets the repository's failure state.
        AdRepository.resetLoadFail(AdSpace.remoteBanner)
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
