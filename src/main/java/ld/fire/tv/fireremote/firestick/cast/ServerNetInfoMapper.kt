/*
 * Adapts a downstream collector so that each ClientsState is reduced to its server network
 * interface list and emitted. It suspends while the downstream collects.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.flow.FlowCollector
import com.drarovex.mirror.mjpeg.ClientsState
import com.drarovex.mirror.network.NetInterfaceInfo

/**
 * 将 ClientsState 映射为服务端网络接口列表后转发
 */
class ServerNetInfoMapper(
    private val collector: FlowCollector<List<NetInterfaceInfo>>
) : FlowCollector<ClientsState> {
    override suspend fun emit(value: ClientsState) {
        collector.emit(value.serverNetInterfaces)
    }
}
