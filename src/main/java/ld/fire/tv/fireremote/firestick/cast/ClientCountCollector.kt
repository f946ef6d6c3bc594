/*
 * Watches the list of connected stream clients. When the count falls from some to none during
 * streaming, it schedules a delayed stop, and any non-empty list cancels a pending stop. The new
 * size is stored for the next comparison.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import com.drarovex.mirror.mjpeg.Client
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class ClientCountCollector(
    private val viewModel: StreamViewModel
) : FlowCollector<List<Client>> {
    override suspend fun emit(value: List<Client>) {
        AppLogger.i(message = "StreamViewModel：clients=" + value.size)
        if (viewModel._clients > 0 && value.isEmpty() && viewModel.isStreaming) {
            viewModel.stopStreamDelay(false)
        } else if (value.isNotEmpty()) {
            viewModel.cancelStopStreamDelay()
        }
        viewModel._clients = value.size
    }
}
