/*
 * Splits the MJPEG state flow into per-field flows. Each one is cold, so every collector starts
 * its own collection of state.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.drarovex.mirror.mjpeg.ClientsState
import com.drarovex.mirror.mjpeg.ConnectionStatus
import com.drarovex.mirror.network.NetInterfaceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Views of the MJPEG module's state flow, through the mappers beside this file.

fun NetInterfacesFlow(state: Flow<ClientsState>): Flow<List<NetInterfaceInfo>> =
    flow { state.collect(ServerNetInfoMapper(this)) }

fun ReloadCoroutine(state: Flow<ClientsState>): Flow<ConnectionStatus> =
    flow { state.collect(ErrorFlowMapper(this)) }

fun MjpegStreamingFlow(state: Flow<ClientsState>): Flow<Boolean> =
    flow { state.collect(StreamingFlowMapper(this)) }

/**
 * Emits the reader count for every state, so a change to isStreaming alone re-emits the same
 * count, e.g. 2 then 2.
 */
fun ClientsCountFlow(state: Flow<ClientsState>): Flow<Int> =
    state.map { it.clients.size }
