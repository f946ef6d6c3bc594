/*
 * Collects the MJPEG module's state flow through MjpegStreamingFlow, feeding each value to
 * StreamingStateCollector.
 */
package ld.fire.tv.fireremote.firestick.cast

class MjpegStateObserver(private val viewModel: StreamViewModel) {
    suspend fun observe() {
        MjpegStreamingFlow(viewModel.mjpegStreamingModule.mjpegStateFlow).collect(
            StreamingStateCollector(viewModel)
        )
    }
}
