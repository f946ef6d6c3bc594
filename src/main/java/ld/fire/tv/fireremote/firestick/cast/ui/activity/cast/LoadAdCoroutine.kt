/*
 * Requests a banner ad with a default request, if the ad view exists.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import com.google.android.gms.ads.AdRequest

fun CastFileActivity.LoadAdCoroutine(){
    adView?.loadAd(AdRequest.Builder().build())
}
