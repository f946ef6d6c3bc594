/*
 * Tells the native ad listener, if one is set, that an ad loaded.
 */
package fire.tv.fireremote.firestick.cast.ad

suspend fun notifyAdLoadedTask() {
    NativeAdManager.listener?.onAdLoaded() //通知广告加载成功
}
