package fire.tv.fireremote.firestick.cast.ad

suspend fun notifyAdLoadedTask() {
    // Goes to adListener, and does nothing when no listener is set.
    NativeAdManager.adListener?.onAdLoaded() //通知广告加载成功
}
