/*
 * Receives the result of a receiver connect attempt and goes on to fling the stored media item.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import app.dlna.MediaItem3
import app.dlna.ResultCallback
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class FlingOnConnectCallback(private val activity: CastFileActivity, private val castMediaFile: MediaItem3) : ResultCallback {

    /**
     * On failure the fling is passed as the block to run after launching the receiver with home.
     */
    override fun error(errorId: Int?, errMsg: String?) {
        AppLogger.i("-----------------error $errorId $errMsg")
        activity.receiverHelper?.launchReceiverWithHome {
            activity.fling(castMediaFile)
        }
    }

    override fun success(any: Any?) {
        activity.fling(castMediaFile)
    }

}
