/*
 * Sends a STOP playback action to the receiver on the IO dispatcher and leaves the answer to
 * CastStopCallback. If the call throws, the catch block clears both view models, reports the end
 * of cast and dismisses the dialog on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.PlaybackAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

internal suspend fun stopCastIoCoroutine(
    activity: CastFileActivity,
    dialog: FireTVCommonDialog
) {
    withContext(Dispatchers.IO) {
        try {
            // If receiverHelper is null, nothing is sent and the dialog is left open.
            activity.receiverHelper?.castAction(
                PlaybackAction.STOP.toRequest(),
                CastStopCallback(activity, dialog)
            )
        } catch (e: Exception) {
            e.printStackTrace()

            activity.fireTVViewModel.setCastMediaFile(null)
            activity.viewModel.setCastMediaFile(null)
            AdImpressionReporter.clickEndCast(activity.application, activity.type)

            withContext(context = Dispatchers.Main) {
                dialog.dismiss()
            }
        }
    }
}
