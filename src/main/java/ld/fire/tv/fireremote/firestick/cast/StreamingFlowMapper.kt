/*
 * Forwards only the isStreaming flag of each ClientsState to the wrapped Boolean collector,
 * dropping the other fields.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import com.drarovex.mirror.mjpeg.ClientsState

class StreamingFlowMapper(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ClientsState> {
    override suspend fun emit(value: ClientsState) {
        collector.emit(value.isStreaming)
    }
}
