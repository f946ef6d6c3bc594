/*
 * Receives events for the full-screen native ad requests made by FullScreenNativeAdManager, with
 * one instance per request carrying that request's failure count. Clicks, impressions and swipe
 * clicks go to the manager's current listener, and failures schedule a new request after a delay
 * that depends on the count.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.AdResponseLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * describe:
 * 重点监听：onAdImpression
 */
class NativeAdListener2(private val context: Context, private val failCount: Int) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        FullScreenNativeAdManager.listener?.onAdClicked()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AppLogger.i("${FullScreenNativeAdManager.tag} onAdFailedToLoad failCount=${failCount + 1}")
        AdResponseLogger.printAdResponseInfo(p0.responseInfo, FullScreenNativeAdManager.tag)
        FullScreenNativeAdManager.scope.launch(Dispatchers.IO) {
            // For example, a first failure (failCount 0) waits getRetryDelay(1) and then requests
            // again with failCount 1.
            delay(AdRepository.getRetryDelay(failCount + 1))// 按失败次数取重试延迟
            withContext(Dispatchers.Main) {
                FullScreenNativeAdManager.loadAd(context, failCount + 1) // 循环请求
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        FullScreenNativeAdManager.listener?.onAdImpression()
        // The cache must be cleared first, because the one-argument loadAd returns early while an
        // ad is cached.
        FullScreenNativeAdManager.mNativeAd = null
        FullScreenNativeAdManager.loadAd(context) // 开启下一次请求：每次展示后请求下一次广告
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        FullScreenNativeAdManager.listener?.onAdSwipeGestureClicked()
    }
}
