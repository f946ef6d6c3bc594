package com.drarovex.mirror.mjpeg

import com.drarovex.mirror.network.NetInterfaceInfo

/** One HTTP client reading the MJPEG stream. */
data class Client(val id: Long, val address: String)

/** State of the MJPEG module: capture running, stream readers, server addresses and the last status. */
data class ClientsState(
    val isStreaming: Boolean = false,
    val clients: List<Client> = emptyList(),
    val serverNetInterfaces: List<NetInterfaceInfo> = emptyList(),
    val error: ConnectionStatus = ConnectionClosed
)

/** Server/capture status reported by the module. */
sealed class ConnectionStatus

/** The HTTP server is listening. */
object ConnectionOpened : ConnectionStatus()

/** The HTTP server is stopped. */
object ConnectionClosed : ConnectionStatus()

/** The HTTP server could not start. */
data class ConnectionFailed(val message: String?) : ConnectionStatus()

/** The system ended the screen capture. */
object ConnectionLost : ConnectionStatus()

/** Notifications are off, so the capture's foreground notification can't show: the UI asks for the permission. */
object NotificationGranted : ConnectionStatus()

/** No frame could be captured in time. */
object ConnectionTimeout : ConnectionStatus()

/** Screen capture failed. */
data class ConnectionError(val cause: Throwable) : ConnectionStatus()
