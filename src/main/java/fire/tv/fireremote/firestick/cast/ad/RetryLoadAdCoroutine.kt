package fire.tv.fireremote.firestick.cast.ad

import android.content.Context

// Load the ad again with the next fail count
internal suspend fun FullScreenNativeAdManager.retryLoadAd(context: Context, failCount: Int) {
    // For example, failCount 2 calls loadAd with 3 as the count.
    loadAd(context, failCount + 1)
}
