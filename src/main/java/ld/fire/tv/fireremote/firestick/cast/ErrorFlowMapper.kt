/*
 * Adapts a ConnectionStatus collector to accept ClientsState by forwarding only each state's error
 * field downstream.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import com.drarovex.mirror.mjpeg.ClientsState
import com.drarovex.mirror.mjpeg.ConnectionStatus

class ErrorFlowMapper(private val collector: FlowCollector<ConnectionStatus>) :
    FlowCollector<ClientsState> {
    override suspend fun emit(value: ClientsState) {
        collector.emit(value.error)
    }
}
