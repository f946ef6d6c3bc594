/*
 * Logs each playback state's cast type against the stored one, schedules or cancels a delayed
 * stream stop, then stores the new type.
 */
package ld.fire.tv.fireremote.firestick.cast

import app.dlna.PlaybackState
import kotlinx.coroutines.flow.FlowCollector
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class CastTypeCollector(private val viewModel: StreamViewModel) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) {
        AppLogger.i("StreamViewModel: oldCastType=${viewModel.castType} castType=${value.type}")
        // Only leaving WebMirror while streaming schedules the stop; any other state cancels a
        // pending one.
        if (viewModel.castType == "WebMirror" && value.type != "WebMirror" && viewModel.isStreaming) {
            viewModel.stopStreamDelay(false)
        } else {
            viewModel.cancelStopStreamDelay()
        }
        viewModel.castType = value.type ?: ""
    }
}
