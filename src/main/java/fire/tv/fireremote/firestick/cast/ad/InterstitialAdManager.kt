/*
 * Holds one cached interstitial ad that every caller shares, and guards against loading more than
 * one at a time. init stores an interval provider and starts the first load. loadAd(context)
 * starts a load only when the manager is idle and holds no ad. The numbered loadAd marks the
 * manager as loading and hands the result to InterstitialLoadCallback2, which either stores the ad
 * or schedules a retry. showInterstitialAd shows the cached ad through an
 * InterstitialFullScreenCallback, which clears the cache on dismissal and starts the next load.
 */
package fire.tv.fireremote.firestick.cast.ad

import app.ads.AdConfig
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * 大屏广告管理-管理广告同一缓存
 */
object InterstitialAdManager {

    /**
     * Null means no ad is ready; it is set when a load succeeds and cleared when the ad is
     * dismissed.
     */
    var mInterstitialAd: InterstitialAd? = null
    val tag = "InterAd"
    /**
     * Stays true from the start of a load through all of its retries, until a load succeeds or the
     * retries stop.
     */
    val isLoading = AtomicBoolean(false)
    /**
     * Used by the load callback to run retry delays off the callback thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    private var adRequestIntervalTime: (() -> Long)? = null

    /**
     * 初始化
     */
    fun init(context: Context, adRequestIntervalTime: () -> Long) {
        this.adRequestIntervalTime = adRequestIntervalTime
        loadAd(context)
    }

    fun loadAd(context: Context) {
        // A cached ad or a load already running makes this call do nothing; otherwise counting
        // starts at failCount 0.
        if (!isLoading.get() && mInterstitialAd == null) {
            loadAd(context, 0)
        }
    }

    /**
     * 展示广告
     */
    fun showInterstitialAd(activity: WeakReference<Activity>, callback: BaseFullScreenAdCallback) {
        val ad = mInterstitialAd
        if (ad == null) {
            AppLogger.i("${tag} showInterstitialAd No Ad")
            callback.noAdToShow()
            return
        }

        // The application, not the activity, is passed on for the reload after dismissal; it is
        // null if the activity has already been collected, and then no reload starts.
        val application = activity.get()?.application
        // The callback is installed before show, so it receives every lifecycle event of this ad.
        ad.fullScreenContentCallback = InterstitialFullScreenCallback(callback, ad, application)

        // 展示广告
        if (AppAccessor.canRequestAds()) {
            activity.get()?.let {
                mInterstitialAd!!.show(it)
            }
        } else {
            // When ads may not be requested, the ad stays cached for a later call and the caller
            // is told there is nothing to show.
            callback.noAdToShow()
            return
        }
    }

    // 异步加载广告
    fun loadAd(context: Context, failCount: Int) {
        AppLogger.i("$tag loadAd")
        // Set before the request is sent, so the gate in loadAd(context) stays closed while it
        // runs.
        isLoading.set(true)

        // Counted once for each attempt, retries included.
        AdImpressionReporter.fireTotalInterstitialRequest()

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            AdConfig.INSTANCE.insertUnit,
            adRequest,
            InterstitialLoadCallback2(failCount, context)
        )
    }
}
