/*
 * Runs castAction on the IO dispatcher and suspends the caller until it returns, so the receiver
 * call stays off the calling thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.PlaybackRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun castRequestIo(activity: CastFileActivity, request: PlaybackRequest) {
    return withContext(Dispatchers.IO) {
        castAction(activity, request)
    }
}
