package fire.tv.fireremote.firestick.cast.ad

suspend fun notifyAdImpressionTask() {
    // Goes to adListener, not listener, and does nothing when it is unset.
    NativeAdManager.adListener?.onAdImpression()
}
