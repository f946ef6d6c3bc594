/*
 * Keeps at most one preloaded full-screen native ad in a singleton and shows it either in a dialog
 * on a BaseActivity or inside a given FrameLayout. init stores the interval supplier and starts
 * the first load. The one-argument loadAd skips when a load is running or an ad is cached;
 * otherwise the two-argument overload builds an AdLoader whose success callback caches the ad.
 * NativeAdListener2 forwards events to the shared listener, clears the cache on impression and
 * retries failures after a delay. Both show methods report noAdToShow when nothing is cached.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.ads.AdConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireFullScreenNativeAdDialog
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * s: 全屏原生广告，fullNativeUnit
 */
object FullScreenNativeAdManager {
    internal val tag= "FullScreenNativeAd"
    /**
     * Set at the start of every request and cleared only in the success callback; the retry chain
     * in NativeAdListener2 calls the two-argument loadAd, which does not check it.
     */
    private val isLoading = AtomicBoolean(false) // 判断是否正在加载。加载完成停止
    /**
     * A non-null value means an ad is ready to show; NativeAdListener2 sets it back to null on
     * impression.
     */
    internal var mNativeAd: NativeAd? = null
    var listener: AdListener2? = null
    private var adRequestIntervalTime: (() -> Long)? = null
    /**
     * NativeAdListener2 uses this scope to wait out retry delays off the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)

    fun init(context: Context, adRequestIntervalTime: () -> Long) {
        this.adRequestIntervalTime = adRequestIntervalTime
        loadAd(context)
    }

    fun getCacheNativeAd() = mNativeAd

    internal fun loadAd(context: Context) {
        if (isLoading.get()) return
        if (mNativeAd != null) return
        loadAd(context, 0)
    }

    /**
     * failCount goes into the listener, so a failure of this request computes its retry delay from
     * failCount + 1.
     */
    internal fun loadAd(context: Context, failCount: Int) {
        isLoading.set(true)
        AdImpressionReporter.fireFullNativeRequest()
        val builder = AdLoader.Builder(context, AdConfig.INSTANCE.fullNativeUnit)
        builder.forNativeAd {
            mNativeAd = it
            isLoading.set(false)
            AppLogger.i("$tag onAdLoaded")
            AdResponseLogger.printAdResponseInfo(it.responseInfo, tag)
            AdImpressionReporter.fireFullNativeRequestSuc()
            it.setOnPaidEventListener { adValue ->
                AdImpressionReporter.adRevenue("FullScreenNativeAd", adValue)
            }
        }
            .withAdListener(NativeAdListener2(context, failCount))
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun showFullNativeAd(activity: WeakReference<Activity>, listener: AdListener2) {
        if (mNativeAd == null) {
            listener.noAdToShow()
            return
        }
        try {
            // Stored so NativeAdListener2 can forward clicks and impressions to this caller.
            this.listener = listener
            AdRepository.showFullScreen()
            listener.showAd()
            (activity.get() as? BaseActivity)?.supportFragmentManager?.also {
                val dialog = FireFullScreenNativeAdDialog()
                dialog.setNativeAd(mNativeAd!!)
                    .setOnDismiss {
                        listener.onDismiss()
                        AdRepository.dismissFullScreen()
                    }.show(it, "FullNativeDialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Balances the showFullScreen call above when showing the dialog throws.
            AdRepository.dismissFullScreen()
        }
    }

    /**
     * @param frame 广告容器
     * @param listener 广告回调
     */
    fun showFullNativeAd(frame: FrameLayout, listener: AdListener2) {
        mNativeAd?.also {
            this.listener = listener
            listener.showAd()
            AdRepository.showFullScreen()
            NativeAdManager.showFullNativeAd(it, frame) {
                listener.onDismiss()
                // Cleared so NativeAdListener2 forwards no further events to the dismissed caller.
                this@FullScreenNativeAdManager.listener = null
                AdRepository.dismissFullScreen()
            }
        } ?: listener.noAdToShow()
    }
}
