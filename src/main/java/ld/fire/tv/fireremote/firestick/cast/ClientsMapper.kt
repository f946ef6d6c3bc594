/*
 * Turns a flow of clients-state values into plain client lists by forwarding each state's clients
 * to the wrapped collector.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import com.drarovex.mirror.mjpeg.Client
import com.drarovex.mirror.mjpeg.ClientsState

class ClientsMapper(private val collector: FlowCollector<List<Client>>) :
    FlowCollector<ClientsState> {
    override suspend fun emit(value: ClientsState) {
        collector.emit(value.clients)
    }
}
