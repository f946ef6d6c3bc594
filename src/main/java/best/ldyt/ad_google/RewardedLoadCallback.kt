/*
 * Fills the shared Ref holder that FullScreenCallback later clears. A failed load also sets it to
 * null, so an ad from an earlier load is never kept after a failure.
 */
package best.ldyt.ad_google

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref

/** Keeps the loaded rewarded ad in [rewardedAd]; a failed load clears it. */
class RewardedLoadCallback(private val rewardedAd: Ref.ObjectRef<RewardedAd?>) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        Log.d(AdManager.TAG, "Rewarded ad was loaded.")
        rewardedAd.element = ad
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d(AdManager.TAG, "Rewarded ad failed to load: ${loadAdError.message}")
        rewardedAd.element = null
    }
}
