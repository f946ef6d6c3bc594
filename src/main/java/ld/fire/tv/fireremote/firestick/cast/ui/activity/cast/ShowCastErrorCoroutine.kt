/*
 * Turns off the playback controls but keeps the stop-cast button enabled. Then it shows an error
 * for video or a hint for audio; other types show no message.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper

suspend fun showCastErrorCoroutine(activity: CastFileActivity, castMediaFile: MediaItem3) {
    activity.setPlaybackControllWorking(needWorking = false)
    activity.binding.castActivityStopCast.isEnabled = true

    when (castMediaFile.type) {
        "video" -> {
            CastMessageHelper.showCastErr(activity)
        }

        "audio" -> {
            CastMessageHelper.showCastHint(activity)
        }
    }
}
