/*
 * Decides whether a full-screen ad is shown at each app placement, and which kind. Public entry
 * points map a screen or media type to an AdPlacement and go through the placement overload of
 * showInsertAd. That overload skips the ad and runs the caller's continuation at once when any of
 * these holds: the placement switch is off, the user is pro, ads may not be requested, or
 * AdRepository.hasFullScreen() is true. Otherwise the request overload starts an interstitial load
 * and then shows either the full-screen native ad or the interstitial, chosen by
 * lastInterstitialAdIsNative.
 */
package fire.tv.fireremote.firestick.cast.ad

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.app.Activity
import app.dlna.MediaType
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object InsertAdController {


    fun remote(activity: WeakReference<Activity>) {
        showInsertAd(activity, AdPlacement.Remote)
    }

    fun channelClick(activity: WeakReference<Activity>, function: () -> Unit) {
        showInsertAd(activity, AdPlacement.ChannelClick, function)
    }


    fun tab(activity: WeakReference<Activity>) {
        showInsertAd(activity, AdPlacement.Tab)
    }


    /**
     * Other media types give no placement, so nothing is shown and no continuation exists to run.
     */
    fun castFile(activity: WeakReference<Activity>, type: MediaType) {
        val placement = when (type) {
            MediaType.image -> AdPlacement.CastPhoto
            MediaType.audio -> AdPlacement.CastAudio
            MediaType.video -> AdPlacement.CastVideo
            else -> null
        }
        placement?.let {
            showInsertAd(activity, it)
        }
    }

    /**
     * 上一次展示的是否为全屏原生广告
     */
    @JvmField
    internal val lastInterstitialAdIsNative = AtomicBoolean(false)

    /**
     * 全屏广告
     */
    private fun showInsertAd(activity: WeakReference<Activity>, callback: AdCallback) {
        // 插屏广告加载兜底
        val activityInstance = activity.get()
        // The load starts on every request, before the choice of what to show. It is skipped once
        // the activity has been collected.
        if (activityInstance != null) {
            activityInstance.application?.let {
                InterstitialAdManager.loadAd(it)
            }
        }
        // When the flag is false the native full-screen ad goes first. This method only reads the
        // flag.
        if (!lastInterstitialAdIsNative.get()) {
            // 此次请求应该先出全屏原生广告
            // 设置广告埋点类型
            (callback as AdPositionCallback).nativeTrigger()
            FullScreenNativeAdManager.showFullNativeAd(activity, ActivityAdListener(callback, activity))
        } else {
            // 此次请求应该先出插屏广告
            // 设置广告埋点类型
            (callback as AdPositionCallback).insertTrigger()
            InterstitialAdManager.showInterstitialAd(activity, FullNativeFallbackCallback(callback, activity))
        }
    }

    /**
     * 全屏广告
     */
    private fun showInsertAd(activity: WeakReference<Activity>, placement: AdPlacement, function: (() -> Unit)? = null) {

        if (!placement.switch.invoke() ||
            isPro() ||
            !AppAccessor.canRequestAds() ||
            AdRepository.hasFullScreen()) {
            // Running the continuation here keeps callers such as channelClick moving when no ad
            // is requested.
            function?.invoke()
            return
        }
        showInsertAd(activity, AdPositionCallback(placement, function))
    }



    /**
     * 连接设备中间页
     */
    fun connectedDevice(activity: WeakReference<Activity>) {
        showInsertAd(activity, AdPlacement.ConnectedDevice)
    }

    /**
     * 投屏开启页面广告
     */
    fun mirror(activity: WeakReference<Activity>, function: (() -> Unit)? = null) {
        showInsertAd(activity, AdPlacement.StartMirror, function)
    }

    /**
     * 订阅页面
     */
    fun afterEnterSubscribe(activity: WeakReference<Activity>, action: () -> Unit) {
        showInsertAd(activity, AdPlacement.afterEnterSubscribe, action)
    }

    /**
     * 导入媒体文件广告
     */
    fun beforeEnterCast(activity: WeakReference<Activity>, type: MediaType, action: () -> Unit) {
        // Unlike castFile, this when lists every MediaType, so none maps explicitly to null and
        // the action runs straight away.
        val placement = when (type) {
            MediaType.image -> AdPlacement.beforeEnterCastPhoto
            MediaType.audio -> AdPlacement.beforeEnterCastAudio
            MediaType.video -> AdPlacement.beforeEnterCastVideo
            MediaType.none -> null
        }
        if (placement != null) {
            showInsertAd(activity, placement, action)
        } else {
            action()
        }
    }

    /**
     * 从搜索页回到主页广告
     */
    fun enterConnect(activity: WeakReference<Activity>, action: () -> Unit) {
        showInsertAd(activity, AdPlacement.SearchBack, action)
    }


    /**
     * 是否为付费用户
     */
    private fun isPro(): Boolean {
        return AppAccessor.androidViewModel.isPro()
    }

}
