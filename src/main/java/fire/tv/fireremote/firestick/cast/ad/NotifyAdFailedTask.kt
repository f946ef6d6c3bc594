/*
 * Tells the native ad listener, if one is set, that loading failed.
 */
package fire.tv.fireremote.firestick.cast.ad

suspend fun notifyAdFailedTask() {
    NativeAdManager.listener?.unableToLoadAd() //通知广告加载错误
}
