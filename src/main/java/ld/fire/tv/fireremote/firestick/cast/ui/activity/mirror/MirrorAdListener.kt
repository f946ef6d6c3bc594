/*
 * Connects native ad events to MirrorActivity2 and calls the superclass first in every override. A
 * loaded ad is shown in the activity's mirrorAd view, clicks and impressions are reported, and a
 * failed load hides that view.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class MirrorAdListener(private val activity: MirrorActivity2): NativeAdListener() {
    override fun loadAdToView(nativeAd: NativeAd) {
        super.loadAdToView(nativeAd)
        // The binding is null once the activity's view is released; the ad is then dropped instead
        // of shown.
        activity._binding?.mirrorAd?.let {
            NativeAdManager.showNativeAd(it, nativeAd)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdImpressionReporter.fireNativeMirrorUserClick()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdImpressionReporter.fireNativeMirrorUserImp()
    }

    override fun unableToLoadAd() {
        super.unableToLoadAd()
        activity._binding?.mirrorAd?.visibility = View.GONE
    }
}
