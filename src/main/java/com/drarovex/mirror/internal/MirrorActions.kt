/*
 * Drives mirroring as one event loop. send queues MjpegEvents on an unbounded channel, and a
 * single coroutine handles them in order, so server, capture and pending change one event at a
 * time. CapturePermissionGranted starts the HTTP server and MirrorService, whose onForeground
 * queues ProjectionAllowed to begin capture. Captured images become JPEG bytes in frames, which
 * every stream reader polls, and the reader count drives Connect and DisConnect.
 */
package com.drarovex.mirror.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.drarovex.mirror.MirrorService
import com.drarovex.mirror.logging.LogHelper
import com.drarovex.mirror.mjpeg.Client
import com.drarovex.mirror.mjpeg.ClientsState
import com.drarovex.mirror.mjpeg.ConnectionClosed
import com.drarovex.mirror.mjpeg.ConnectionError
import com.drarovex.mirror.mjpeg.ConnectionFailed
import com.drarovex.mirror.mjpeg.ConnectionLost
import com.drarovex.mirror.mjpeg.ConnectionOpened
import com.drarovex.mirror.mjpeg.NotificationGranted
import com.drarovex.mirror.network.NetInterfaceInfo
import com.drarovex.mirror.settings.MjpegSettings2
import io.ktor.http.ContentType
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.origin
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writeStringUtf8
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ld.fire.tv.fireremote.firestick.cast.ConnectionActions

/**
 * The MJPEG module's worker: runs the events one at a time, serves the captured screen as
 * multipart JPEG over HTTP (ktor CIO) and counts the readers.
 */
class MirrorActions(private val context: Context, private val settings: MjpegSettings2) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unlimited capacity means trySend in send never drops an event while the channel is open.
     */
    private val events = Channel<MjpegEvent>(Channel.UNLIMITED)
    /**
     * Delayed jobs keyed by event name, touched only inside handle, so the loop coroutine alone
     * changes it.
     */
    private val pending = HashMap<String, Job>()
    private val clientIds = AtomicLong()

    val state = MutableStateFlow(ClientsState())
    /**
     * tryEmit never suspends. With no collector a message is discarded, and with a slow one,
     * emitting fails once 16 messages are waiting.
     */
    val connectMessages = MutableSharedFlow<ConnectionActions>(extraBufferCapacity = 16)

    /** Latest JPEG of the screen. */
    private val frames = MutableStateFlow<ByteArray?>(null)
    private var server: ApplicationEngine? = null
    private var port = 0
    private var capture: Capture? = null

    private class Capture(
        val projection: MediaProjection,
        val display: VirtualDisplay,
        val reader: ImageReader,
        val thread: HandlerThread
    )

    init {
        /**
         * runCatching keeps one failing event from ending the loop, and the failure is only
         * logged.
         */
        scope.launch { for (event in events) runCatching { handle(event) }.onFailure { log("handle $event", it) } }
    }

    fun send(event: MjpegEvent) {
        events.trySend(event)
    }

    private suspend fun handle(event: MjpegEvent) {
        log("event $event")
        when (event) {
            is FutureCanceller -> {
                // A repeat of the same name cancels the waiting job and restarts the delay, so a
                // burst of StartServer events starts the server once, delayMs after the last one.
                pending.remove(event.name)?.cancel()
                pending[event.name] = scope.launch {
                    delay(event.delayMs)
                    // The delayed job only queues StartServerNow rather than starting the server
                    // itself, so the start still runs inside the event loop, and other names just
                    // expire.
                    if (event.name == "StartServer") send(StartServerNow)
                }
            }
            StartServerNow -> startServer()
            is CapturePermissionGranted -> {
                startServer()
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    // A disabled notification permission is reported through the state, but the
                    // service is still started.
                    state.update { it.copy(error = NotificationGranted) }
                }
                // MediaProjection needs a running foreground service of type mediaProjection.
                ContextCompat.startForegroundService(
                    context, Intent(context, MirrorService::class.java).putExtra(MirrorService.EXTRA_RESULT, event.intent)
                )
            }
            is ProjectionAllowed -> startCapture(event.intent)
            CapturePermissionDenied -> stopCapture()
            is MjpegEvent.Intentable.StopStream -> {
                stopCapture()
                // Capture stops first, then the server, which also clears the client list and
                // emits DisConnect.
                stopServer()
            }
        }
    }

    /** Sent by [MirrorService] once it runs in the foreground. */
    fun onForeground(intent: Intent) = send(ProjectionAllowed(intent))

    private object StartServerNow : MjpegEvent()
    private class ProjectionAllowed(val intent: Intent) : MjpegEvent()

    private fun startServer() {
        if (server != null) return
        val s = settings.data.value
        // A port of 0 or below in the settings means any free port: a ServerSocket on port 0 gets
        // one from the system and is closed before ktor binds to it.
        port = if (s.port > 0) s.port else ServerSocket(0).use { it.localPort }
        // Without remote access the server listens on loopback only, so other devices cannot reach
        // it.
        val host = if (s.enableRemoteAccess) "0.0.0.0" else "127.0.0.1"
        try {
            server = embeddedServer(CIO, port = port, host = host) {
                routing {
                    get("/") { call.respondText(PAGE, ContentType.Text.Html) }
                    get("/stream.mjpeg") { call.respondBytesWriter(ContentType.parse("multipart/x-mixed-replace; boundary=$BOUNDARY")) {
                        val client = Client(clientIds.incrementAndGet(), call.request.origin.remoteHost)
                        addClient(client)
                        try {
                            var last: ByteArray? = null
                            while (true) {
                                // A still screen gives no new image: the last frame is sent again each second.
                                val frame = withTimeoutOrNull(1000) { frames.first { it != null && it !== last } } ?: last
                                // Before the first frame, frames and last are both null, so
                                // nothing is written and the loop waits again. Frames are compared
                                // by reference, so each new array counts as a new frame.
                                if (frame != null) {
                                    // Each part is the boundary line, its headers, a blank line,
                                    // the JPEG bytes and a CRLF, which is the layout
                                    // multipart/x-mixed-replace expects.
                                    writeStringUtf8("--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${frame.size}\r\n\r\n")
                                    writeFully(frame)
                                    writeStringUtf8("\r\n")
                                    flush()
                                    last = frame
                                }
                            }
                        } finally {
                            // The loop ends only by an exception, such as a failed write after the
                            // reader leaves, so this keeps the count right and lets the last
                            // leaver trigger DisConnect.
                            removeClient(client)
                        }
                    } }
                }
            }.start(wait = false)
            state.update { it.copy(serverNetInterfaces = NetInterfaceInfo.list(port), error = ConnectionOpened) }
            log("server on $host:$port")
        } catch (e: Exception) {
            // Clearing server lets a later StartServerNow or grant try again.
            server = null
            log("server failed", e)
            state.update { it.copy(error = ConnectionFailed(e.message)) }
        }
    }

    private fun stopServer() {
        val s = server ?: return
        // server is cleared before stopping, so removeClient, run as open streams close, sends no
        // second DisConnect.
        server = null
        // No grace period, and at most 1000 ms to finish stopping.
        s.stop(0, 1000)
        state.update { it.copy(clients = emptyList(), serverNetInterfaces = emptyList(), error = ConnectionClosed) }
        connectMessages.tryEmit(ConnectionActions.DisConnect)
    }

    private fun addClient(client: Client) {
        // The size is read before adding, so the first reader (0 before) emits Connect and later
        // ones do not.
        val before = state.value.clients.size
        state.update { it.copy(clients = it.clients + client) }
        if (before == 0) connectMessages.tryEmit(ConnectionActions.Connect)
    }

    private fun removeClient(client: Client) {
        state.update { it.copy(clients = it.clients - client) }
        // Only the last leaver emits DisConnect, and when stopServer is the cause it has already
        // done so and server is null.
        if (state.value.clients.isEmpty() && server != null) connectMessages.tryEmit(ConnectionActions.DisConnect)
    }

    private fun startCapture(data: Intent) {
        if (capture != null) return
        try {
            val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val projection = manager.getMediaProjection(Activity.RESULT_OK, data)
                ?: throw IllegalStateException("no MediaProjection")
            val metrics = context.resources.displayMetrics
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            val thread = HandlerThread("mirror-capture").apply { start() }
            val handler = Handler(thread.looper)
            projection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    state.update { it.copy(error = ConnectionLost) }
                    // The stop goes through the event loop rather than tearing down here on the
                    // capture thread.
                    send(MjpegEvent.Intentable.StopStream("Projection stopped"))
                }
            }, handler)
            // With two buffers, acquireLatestImage discards older pending images, so a slow
            // encoder skips frames instead of queueing them.
            val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
            reader.setOnImageAvailableListener({ r ->
                runCatching { r.acquireLatestImage()?.use { onFrame(readOut(it, width, height)) } }
                    .onFailure { log("frame", it) }
            }, handler)
            val display = projection.createVirtualDisplay(
                "mirror", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
            )
            // Saved only after every step succeeded, so a failure leaves capture null and a later
            // grant can try again.
            capture = Capture(projection, display, reader, thread)
            state.update { it.copy(isStreaming = true) }
        } catch (e: Exception) {
            log("capture failed", e)
            state.update { it.copy(error = ConnectionError(e)) }
            context.stopService(Intent(context, MirrorService::class.java))
        }
    }

    /** The image's RGBA pixels as a bitmap of the screen's size. */
    private fun readOut(image: android.media.Image, width: Int, height: Int): Bitmap {
        val plane = image.planes[0]
        // Rows can be padded: a 1080-pixel-wide screen with a rowStride of 4352 bytes and a
        // pixelStride of 4 gives 1088 pixels per row.
        val rowPixels = plane.rowStride / plane.pixelStride
        val padded = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        // The extra right-hand columns are cropped off, and with no padding the bitmap is returned
        // as it is.
        return if (rowPixels == width) padded else Bitmap.createBitmap(padded, 0, 0, width, height)
    }

    /** One captured screen: scaled by the settings' scale, JPEG at the settings' quality, served as the latest frame. */
    internal fun onFrame(screen: Bitmap) {
        val s = settings.data.value
        var bitmap = screen
        val scale = s.scale.coerceIn(1, 100)
        if (scale < 100) {
            // At a scale of 50, a 1080x2400 screen becomes 540x1200, and maxOf keeps each side at
            // least 1 pixel at tiny scales.
            bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, screen.width * scale / 100), maxOf(1, screen.height * scale / 100), true)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, s.quality.coerceIn(1, 100), out)
        // Each new array differs by reference from the last, so setting the value always wakes the
        // readers waiting for a new frame.
        frames.value = out.toByteArray()
    }

    private fun stopCapture() {
        val c = capture
        // Cleared first, so a repeated stop finds nothing to release.
        capture = null
        if (c != null) {
            c.display.release()
            c.reader.close()
            c.projection.stop()
            c.thread.quitSafely()
        }
        // Readers then get no new frame and keep resending their last one each second.
        frames.value = null
        state.update { it.copy(isStreaming = false) }
        context.stopService(Intent(context, MirrorService::class.java))
    }

    private fun log(msg: String, e: Throwable? = null) {
        Log.i("Mirror", LogHelper.getLog(this, "actions", msg), e)
    }

    companion object {
        /**
         * Used both in the stream's Content-Type header and in every part's separator line, so the
         * two always match.
         */
        private const val BOUNDARY = "mjpegframe"
        private const val PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">" +
            "<style>html,body{margin:0;height:100%;background:#000}img{width:100%;height:100%;object-fit:contain}</style>" +
            "</head><body><img src=\"/stream.mjpeg\"></body></html>"
    }
}
