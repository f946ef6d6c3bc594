/*
 * A shared Ref holder ties this callback to RewardedLoadCallback. The load callback fills the
 * holder, and this one empties it once the ad is dismissed or fails to show, so the next show
 * needs a fresh load. Showing the ad only logs.
 */
package best.ldyt.ad_google

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

/** Drops the rewarded ad held in [rewardedAd] once it was dismissed or could not show: an ad shows once. */
class FullScreenCallback(private val rewardedAd: Ref.ObjectRef<RewardedAd?>) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d(AdManager.TAG, "Rewarded ad dismissed.")
        rewardedAd.element = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(AdManager.TAG, "Rewarded ad failed to show: ${adError.message}")
        rewardedAd.element = null
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(AdManager.TAG, "Rewarded ad showed.")
    }
}
