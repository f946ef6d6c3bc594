/*
 * Forwards an impression to the native ad listener when one is set.
 */
package fire.tv.fireremote.firestick.cast.ad

suspend fun notifyAdImpressionTask() {
    NativeAdManager.listener?.onAdImpression()
}
