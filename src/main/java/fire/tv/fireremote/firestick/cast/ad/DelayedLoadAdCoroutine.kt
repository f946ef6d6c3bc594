/*
 * Asks InterstitialAdManager to load again, passing the failure count plus one.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context

suspend fun delayedLoadAd(context: Context, failCount: Int) {
    InterstitialAdManager.loadAd(context, failCount + 1)
}
