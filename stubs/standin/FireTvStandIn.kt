/*
 * Runs two loopback NanoHTTPD servers on ports the system picks: the remote API over TLS, and a
 * plain HTTP wake server that answers every request with 201 and records it. API requests without
 * an x-api-key header get 403, though any non-empty value passes. The PIN calls then need no
 * client token, and every other path needs a token issued by a pin/verify that matched the shown
 * PIN. A wrong PIN gets an empty description. A matching one clears shownPin, so each PIN works
 * once.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in Fire TV for runs on loopback: the remote API over HTTPS with a self-signed
 * certificate (PIN shown and verified, tokens checked, keys, text, apps, launch) and the plain
 * HTTP wake-up. Everything it received is kept in [received], in order.
 */
class FireTvStandIn(
    val name: String = "Stand-in Fire TV",
    apps: List<App> = emptyList(),
) {
    data class App(val appId: String, val name: String, val iconArtSmallUri: String = "", val isInstalled: String = "true")

    val received = CopyOnWriteArrayList<String>()
    val apps = CopyOnWriteArrayList(apps)

    /** The PIN the TV shows now, null when none is on screen. */
    @Volatile
    var shownPin: String? = null
        private set
    private val tokens = CopyOnWriteArrayList<String>()
    private val random = SecureRandom()
    private val gson = Gson()

    private val api = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession) = this@FireTvStandIn.serve(session)
    }
    private val wake = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            received += "wake:${session.method} ${session.uri}"
            return newFixedLengthResponse(Response.Status.CREATED, "text/plain", "")
        }
    }

    val apiPort get() = api.listeningPort
    val wakePort get() = wake.listeningPort

    fun start(): FireTvStandIn {
        api.makeSecure(SelfSignedTls.serverSocketFactory(name), null)
        api.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        wake.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        return this
    }

    fun stop() {
        api.stop()
        wake.stop()
    }

    private fun serve(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val body = readBody(session)
        val path = session.uri
        val query = session.parms ?: emptyMap()
        if (session.headers["x-api-key"].isNullOrEmpty()) return status(NanoHTTPD.Response.Status.FORBIDDEN)
        when (path) {
            "/v1/FireTV/pin/display" -> {
                shownPin = "%04d".format(random.nextInt(10_000))
                received += "pin/display:${field(body, "friendlyName")}"
                println("[stand-in TV] shows PIN $shownPin")
                return json(mapOf("description" to "OK"))
            }
            "/v1/FireTV/pin/verify" -> {
                val pin = field(body, "pin")
                received += "pin/verify:$pin"
                if (pin == null || pin != shownPin) return json(mapOf("description" to ""))
                shownPin = null
                val token = UUID.randomUUID().toString()
                tokens += token
                return json(mapOf("description" to token))
            }
        }
        if (session.headers["x-client-token"] !in tokens) {
            received += "refused:${session.method} $path"
            return status(NanoHTTPD.Response.Status.FORBIDDEN)
        }
        return when {
            path == "/v1/FireTV" && session.method == NanoHTTPD.Method.GET ->
                json(mapOf("isVolumeControlsSupported" to true))
            path == "/v1/FireTV" -> {
                received += "action:${query["action"]}"
                json(mapOf("description" to "OK"))
            }
            path == "/v1/media" -> {
                received += "media:${query["action"]}"
                json(mapOf("description" to "OK"))
            }
            path == "/v1/FireTV/text" -> {
                received += "text:${field(body, "text")}"
                json(mapOf("description" to "OK"))
            }
            path == "/v1/FireTV/apps" -> json(apps)
            path.startsWith("/v1/FireTV/app/") -> {
                val appId = path.removePrefix("/v1/FireTV/app/")
                received += "launch:$appId"
                if (apps.any { it.appId == appId }) json(mapOf("description" to "OK"))
                else status(NanoHTTPD.Response.Status.NOT_FOUND)
            }
            else -> status(NanoHTTPD.Response.Status.NOT_FOUND)
        }
    }

    private fun readBody(session: NanoHTTPD.IHTTPSession): String {
        val length = session.headers["content-length"]?.toIntOrNull() ?: 0
        if (length <= 0) return ""
        val bytes = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = session.inputStream.read(bytes, read, length - read)
            if (n < 0) break
            read += n
        }
        return String(bytes, 0, read)
    }

    private fun field(body: String, name: String): String? = try {
        gson.fromJson(body, JsonObject::class.java)?.get(name)?.asString
    } catch (e: Exception) {
        null
    }

    private fun json(value: Any) =
        NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", gson.toJson(value))

    private fun status(status: NanoHTTPD.Response.Status) =
        NanoHTTPD.newFixedLengthResponse(status, "application/json", gson.toJson(mapOf("description" to status.description)))
}
