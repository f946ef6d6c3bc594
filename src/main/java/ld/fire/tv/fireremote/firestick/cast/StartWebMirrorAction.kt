/*
 * Asks a receiver to open the stream address in its web page, connecting first when needed. A
 * connected receiver gets the request at once; otherwise ConnectCallback sends it after a
 * successful connect. Results from either path, and connect errors, reach the same callback, and a
 * null receiver yields error(null, null).
 */
package ld.fire.tv.fireremote.firestick.cast

import app.dlna.ResultCallback
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil

class StartWebMirrorAction(
    private val receiver: ReceiverUtil?,
    private val viewModel: StreamViewModel,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        if (receiver != null) {
            if (receiver.isConnect()) {
                receiver.startWebMirror(viewModel.fullAddress, callback)
            } else {
                receiver.connect(ConnectCallback(callback, receiver, viewModel))
            }
        } else {
            callback.error(null, null)
        }
    }
}

/** After connecting to the receiver, tells it to open the stream page; errors go to [callback]. */
class ConnectCallback(
    private val callback: ResultCallback,
    private val receiver: ReceiverUtil,
    private val viewModel: StreamViewModel
) : ResultCallback {
    override fun success(result: Any?) {
        receiver.startWebMirror(viewModel.fullAddress, callback)
    }

    override fun error(error: Int?, message: String?) {
        callback.error(error, message)
    }
}
