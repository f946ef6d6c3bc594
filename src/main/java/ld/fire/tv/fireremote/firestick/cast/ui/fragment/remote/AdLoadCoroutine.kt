/*
 * Loads an ad into this view using a default request built without options.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

suspend fun AdView.loadAd() {
    val adRequest = AdRequest.Builder()
        .build()
    loadAd(adRequest)
}
