/*
 * Sends a media item to the receiver on the IO dispatcher and handles the answer. Before casting,
 * the activity's lastCastMediaFile is swapped for the new item, and a null previous item marks the
 * session's first cast and resets the cast count. On success both view models are updated and
 * either a rating prompt or an ad is shown. Error 401 disconnects and calls stopCastThenFling, and
 * other errors report a failed cast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import app.dlna.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager

internal suspend fun castFileIoCoroutine(activity: CastFileActivity, castMediaFile: MediaItem3) {
    withContext(Dispatchers.IO) {
        if (activity.lastCastMediaFile != null) {
            if (castMediaFile.type != activity.lastCastMediaFile?.type) {
                // Reports the old and new types, falling back to MediaType.image when the previous
                // castType is null.
                AdImpressionReporter.castTypeChange(activity.application, activity.lastCastMediaFile?.castType
                    ?: MediaType.image, castMediaFile.type)
            }
        } else {
            AdImpressionReporter.startCast()
            activity.fireTVViewModel.resetCastCount()
        }

        FileServiceManager.startFileService(activity)
        // Captured before the overwrite below so both callbacks see the previous item; null there
        // means this is the first cast.
        val lastCastMediaFile = activity.lastCastMediaFile
        activity.lastCastMediaFile = castMediaFile
        activity.fireTVViewModel.addCastCount()
        activity.lastPlayState = ""

        activity.receiverHelper?.castFile(
            mediaFile = castMediaFile,
            resultCallback = { activity.onCastFileResult(castMediaFile, lastCastMediaFile, it) },
            errorCallback = { code, _ ->
                if (code == 401) {
                    activity.receiverHelper?.disConnect() // 断开接收设备连接

                    activity.stopCastThenFling(castMediaFile, activity.position)
                } else {
                    if (lastCastMediaFile == null) {
                        AdImpressionReporter.firstCast(castMediaFile.type, false)
                    }
                    AdImpressionReporter.castFileResult(castMediaFile, false, "")
                }
            },
        )
    }
}

internal fun CastFileActivity.onCastFileResult(
    castMediaFile: MediaItem3,
    lastCastMediaFile: MediaItem3?,
    it: Any?
) {
    this.fireTVViewModel.setCastMediaFile(castMediaFile)
    this.viewModel.setCastMediaFile(castMediaFile)
    AdImpressionReporter.castFileResult(castMediaFile, true)
    if (lastCastMediaFile == null) {
        AdImpressionReporter.firstCast(castMediaFile.type, true)
    }

    // A due rating prompt takes precedence over the ad; showInsertAd is cleared after showing, so
    // the ad appears once until it is set again.
    if(this.fireTVViewModel.canShowRateWithCastSuccess()) {
        this.showRate()
    } else {
        /**
         * 投屏成功展示插播广告
         */
        if(this.showInsertAd.get()) {
            InsertAdController.castFile(this.activityReference, this.type)
            this.showInsertAd.set(false)
        }
    }
}
