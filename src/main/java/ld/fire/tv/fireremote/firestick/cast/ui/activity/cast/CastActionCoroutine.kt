/*
 * Sends a playback request to the activity's receiver helper, if one exists, and ignores the
 * result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.PlaybackRequest

internal fun castAction(activity: CastFileActivity, request: PlaybackRequest) {
    activity.receiverHelper?.castAction(request, CastFileNoOpResultCallback())
}
