/*
 * Handles each streaming flag: logs it, stops the stream when WebMirror streaming ends, then
 * records the flag.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class StreamingStateCollector(private val viewModel: StreamViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        AppLogger.i("StreamViewModel\uff1aisStreaming=$value ${viewModel.isStreaming} ${viewModel._clients > 0} ${viewModel.castType}")
        // Stops at once, unlike CastTypeCollector, which schedules a delayed stop.
        if (viewModel.castType == "WebMirror" && !value && viewModel.isStreaming) {
            viewModel.stopStream(false)
        }
        viewModel.streamingFlag.set(value)
    }
}
