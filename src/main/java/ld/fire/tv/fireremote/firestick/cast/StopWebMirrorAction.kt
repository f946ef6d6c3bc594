/*
 * Tells the receiver to stop its web mirror and passes the callback through. With no receiver, the
 * callback gets error(null, null) instead.
 */
package ld.fire.tv.fireremote.firestick.cast

import app.dlna.ResultCallback
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil

class StopWebMirrorAction(
    private val receiver: ReceiverUtil?,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        if (receiver != null) {
            receiver.stopWebMirror(callback)
        } else {
            callback.error(null, null)
        }
    }
}
