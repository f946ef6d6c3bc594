/*
 * Handles a finished cast: reports a video or photo success event based on the link type, marks
 * the cast as done on the activity, then shows the success message and hides loading.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import app.dlna.JsonModel
import app.dlna.MediaFrame
import app.dlna.VideoLink

suspend fun castSuccessCoroutine(activity: WebCastWebActivity, webCastLink: JsonModel) {
    if (webCastLink is VideoLink) {
        AdImpressionReporter.fireAnCastVideoSuc()
    } else if (webCastLink is MediaFrame) {
        AdImpressionReporter.fireAnCastPhotoSuc()
    }
    // A link that is neither VideoLink nor MediaFrame reports no event but still goes through
    // these steps.
    activity.castSuccess()

    CastMessageHelper.showCastSuccess(activity)
    activity.receiverHelper.dismissLoading()
}
