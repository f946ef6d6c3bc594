/*
 * Builds a default ad request and starts an interstitial load for the configured unit, logging the
 * request first.
 */
package fire.tv.fireremote.firestick.cast.ad

import android.content.Context
import app.ads.AdConfig
import app.dlna.AdSpace
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

suspend fun interstitialRequest(context: Context, failCount: Int) {
    AppLogger.i("AdmobRepository ${AdSpace.insertScreen.adSpaceId} request")
    AppLogger.ad("${AdSpace.insertScreen.adSpaceId} request")
    val adRequest = AdRequest.Builder().build()
    InterstitialAd.load(
        context,
        AdConfig.INSTANCE.insertUnit,
        adRequest,
        InterstitialLoadCallback(failCount, context)
    )
}
