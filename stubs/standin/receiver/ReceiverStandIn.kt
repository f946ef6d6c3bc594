/*
 * Answers the receiver's JSON calls, with or without an /api prefix, and wraps every reply as
 * code, data and message. Only one session exists at a time. Connect refuses with 409 while a
 * session exists unless force is true, and every call except connect and disconnect needs the
 * current id in x-session, or it gets 401. Casting a file or starting a web mirror fetches the URL
 * on a daemon thread. That thread sets duration from the Content-Range total, or from the body
 * size when that header is missing, and sets the status to PLAYING on a 200 or 206 response and
 * ERROR otherwise. Mirror start reports two ports that were free when it checked, but nothing
 * listens on them.
 */
package standin.receiver

import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.Collections
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Stand-in for the project's receiver app on the TV (plain JVM, for loopback runs and tests).
 * It answers the REST protocol documented on `ReceiverApi`, fetches the URLs it is told to play
 * (with a Range header, as a player does), reports a playback state from that and records what
 * it was told.
 */
class ReceiverStandIn(port: Int = 0) : NanoHTTPD("127.0.0.1", port) {
    private val gson = Gson()
    private var session: String? = null

    /** Whether the receiver app is in the foreground (what `isVisibility` reports). */
    @Volatile var visible = true

    /** Everything it was told to play, in order. */
    val castUrls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** Bytes fetched per URL. */
    val fetchedBytes: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())
    /** Playback actions received, in order. */
    val actions: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** The address of the last web mirror page, null when none is shown. */
    @Volatile var mirrorAddress: String? = null
    /** The stream info of the last screen mirror start, null when none runs. */
    @Volatile var mirrorRequest: Map<*, *>? = null

    @Volatile private var type = "None"
    @Volatile private var playStatus: String? = null
    @Volatile private var duration = -1L
    @Volatile private var position = -1L

    val port: Int get() = listeningPort

    fun startServer(): ReceiverStandIn = apply { start(SOCKET_READ_TIMEOUT, true) }

    override fun serve(session: IHTTPSession): Response {
        val body = HashMap<String, String>().also { if (session.method == Method.POST) session.parseBody(it) }["postData"]
        val json = body?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() } ?: JsonObject()
        val path = session.uri.removePrefix("/api")
        if (path == "/connect") return connect(json)
        if (path == "/disconnect") {
            if (session.headers["x-session"] == this.session) this.session = null
            return reply(200, null)
        }
        if (this.session == null || session.headers["x-session"] != this.session) return reply(401, null, "unknown session")
        return when (path) {
            "/cast/file" -> castFile(json)
            "/cast/action" -> castAction(json)
            "/cast/state" -> reply(200, state())
            "/mirror/start" -> {
                mirrorRequest = gson.fromJson(json, Map::class.java)
                type = "Mirror"; playStatus = "PLAYING"
                reply(200, mapOf("videoPort" to freePort(), "audioPort" to freePort()))
            }
            "/mirror/stop" -> { mirrorRequest = null; stopped(); reply(200, null) }
            "/webmirror/start" -> {
                val url = json.get("url")?.asString ?: return reply(400, null, "url missing")
                mirrorAddress = url
                type = "WebMirror"; playStatus = "BUFFERING"
                fetch(url)
                reply(200, null)
            }
            "/webmirror/stop" -> { mirrorAddress = null; stopped(); reply(200, null) }
            else -> reply(404, null, "no such call")
        }
    }

    private fun connect(json: JsonObject): Response {
        val force = json.get("force")?.asBoolean ?: false
        if (session != null && !force) return reply(409, null, "busy")
        session = UUID.randomUUID().toString()
        return reply(200, mapOf("session" to session))
    }

    private fun castFile(json: JsonObject): Response {
        val url = json.get("url")?.asString ?: return reply(400, null, "url missing")
        castUrls.add(url)
        type = json.get("fileType")?.asString ?: "video"
        playStatus = "BUFFERING"; position = 0; duration = -1
        fetch(url)
        return reply(200, null)
    }

    private fun castAction(json: JsonObject): Response {
        val action = json.get("action")?.asString ?: return reply(400, null, "action missing")
        actions.add(action)
        when (action) {
            "play" -> playStatus = "PLAYING"
            "pause" -> playStatus = "PAUSED"
            "play_pause" -> playStatus = if (playStatus == "PLAYING") "PAUSED" else "PLAYING"
            "stop" -> stopped()
            "seek" -> position = json.get("seekTo")?.asLong ?: position
        }
        return reply(200, null)
    }

    private fun stopped() {
        type = "None"; playStatus = null; position = -1; duration = -1
    }

    /** Reads the URL as a player would (ranged GET) and plays what it got. */
    private fun fetch(url: String) = thread(isDaemon = true) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("Range", "bytes=0-")
            val code = connection.responseCode
            val bytes = connection.inputStream.use { it.readBytes() }
            fetchedBytes[url] = (fetchedBytes[url] ?: 0) + bytes.size
            val total = connection.getHeaderField("Content-Range")?.substringAfter('/')?.toLongOrNull()
            duration = total ?: bytes.size.toLong()
            playStatus = if (code == 200 || code == 206) "PLAYING" else "ERROR"
        } catch (e: Exception) {
            playStatus = "ERROR"
        }
    }

    private fun state() = mapOf(
        "type" to type, "speed" to 1.0f, "position" to position, "duration" to duration,
        "playStatus" to playStatus, "isVisibility" to visible
    )

    private fun reply(code: Int, data: Any?, message: String = ""): Response {
        val status = Response.Status.lookup(code) ?: Response.Status.BAD_REQUEST
        val text = gson.toJson(mapOf("code" to code, "data" to data, "message" to message))
        return newFixedLengthResponse(status, "application/json", text)
    }

    private fun freePort() = ServerSocket(0).use { it.localPort }
}
