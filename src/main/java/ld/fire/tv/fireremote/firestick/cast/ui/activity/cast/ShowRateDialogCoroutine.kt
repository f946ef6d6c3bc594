/*
 * Shows the rate dialog using the RemoteAdConfig style and whether the view model allows a Google
 * Play in-app review.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import app.ads.RemoteAdConfig

suspend fun showRateDialogCoroutine(activity: CastFileActivity) {
    FireTVDialogs.showRateDialog(activity, RemoteAdConfig.rateStyle(), activity.fireTVViewModel.canGooglePlayAppReview())
}
