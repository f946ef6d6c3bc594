/*
 * Holds one MJPEG event and forwards it to the view model's streaming module when run is called.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.drarovex.mirror.internal.MjpegEvent

/**
 *  发送事件
 *
 *
 */
class SendMjpegEventCoroutine(
    private val viewModel: StreamViewModel,
    private val mjpegEvent: MjpegEvent
) {
    fun run() {
        viewModel.mjpegStreamingModule.sendEvent(mjpegEvent)
    }
}
