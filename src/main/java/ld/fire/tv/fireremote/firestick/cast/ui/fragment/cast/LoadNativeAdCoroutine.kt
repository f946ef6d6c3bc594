/*
 * Decides whether the cast screen requests a native ad. If the repository allows a reload of the
 * fragment's ad slot and the user is not pro, it records a trigger and registers the fragment's
 * listener with the ad manager. Otherwise it calls the listener's failure path, which hides the
 * native slot.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

internal class LoadNativeAdCoroutine(private val fragment: CastFragment) {

    suspend operator fun invoke() {
        if (AdRepository.canReload(fragment.adCast) && !fragment.isUserPro) {
            AdImpressionReporter.firetvCastNativeUserTrigger()
            NativeAdManager.addListener(fragment.adCast, fragment.nativeAdListener)
        } else {
            fragment.nativeAdListener.unableToLoadAd()
        }
    }
}
