/*
 * Stops the MJPEG stream by sending the view model a StopStream intent event labelled as a button
 * action.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.drarovex.mirror.internal.MjpegEvent

class StopStreamAction(private val viewModel: StreamViewModel) {
    suspend operator fun invoke() {
        viewModel.sendEvent(MjpegEvent.Intentable.StopStream("User action: Button"))
    }
}
