/*
 * Receives the result of the stop request sent to the receiver. Both outcomes clear the cast item
 * in both view models and report the end of casting before touching the dialog. An error launches
 * dismissAndFinishOnMainCoroutine, while success runs only dismissDialogCoroutine on
 * Dispatchers.Main.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import androidx.lifecycle.lifecycleScope
import app.dlna.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

internal class CastStopCallback(
    private val activity: CastFileActivity,
    private val dialog: FireTVCommonDialog
) : ResultCallback {
    override fun error(code: Int?, message: String?) {
        activity.fireTVViewModel.setCastMediaFile(null)
        activity.viewModel.setCastMediaFile(null)
        AdImpressionReporter.clickEndCast(activity.application, activity.type)
        // Launched in lifecycleScope so the work is cancelled once the activity is destroyed.
        activity.lifecycleScope.launch {
            dismissAndFinishOnMainCoroutine(dialog, activity)
        }
    }

    override fun success(data: Any?) {
        activity.fireTVViewModel.setCastMediaFile(null)
        activity.viewModel.setCastMediaFile(null)
        AdImpressionReporter.clickEndCast(activity.application, activity.type)

        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                dismissDialogCoroutine(dialog)
            }
        }
    }
}
