/*
 * Talks to the receiver over plain HTTP, building every URL fresh from the discovered service's
 * host and port and sending JSON bodies produced by Gson. connect or connectWithoutIgnore must run
 * first. A 200 reply stores the session token, which every later post and castState send as a
 * header until disConnect or a 401 reply clears it. All calls except disConnect run synchronously
 * through execute, so they block the calling thread and, on Android, must not run on the main
 * thread. Network errors surface as IOException.
 */
package ld.fire.tv.fireremote.firestick.cast.receiver

import android.net.nsd.NsdServiceInfo
import android.os.Build
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Client of the project's receiver app on the TV, at the host and port of its `_ldythttp._tcp` record.
 *
 * Protocol (HTTP/1.1, JSON bodies, every reply `{"code":Int,"data":...,"message":String}`):
 * - `POST /api/connect` `{"name":<phone>,"force":Boolean}` -> data `{"session":String}`; `force` takes the
 *   receiver over from another phone (connectWithoutIgnore), otherwise a busy receiver answers 409.
 * - `POST /api/disconnect` ends the session.
 * - Every other call sends header `X-Session: <session>`; an unknown session answers 401.
 * - `POST /api/cast/file` `{title,url,fileType,thumbUri?,artist?,album?,autoPlay}`: play a URL.
 * - `POST /api/cast/action` `{action,seekTo?}`: play|pause|play_pause|stop|seek|...
 * - `GET /api/cast/state` -> data `{type,speed,position,duration,playStatus,isVisibility}`.
 * - `POST /api/mirror/start` `{videoWidth,videoHeight,audioOpen,audioRate}` -> data `{videoPort,audioPort}`;
 *   `POST /api/mirror/stop`.
 * - `POST /api/webmirror/start` `{"url":String}` (an MJPEG page to show); `POST /api/webmirror/stop`.
 */
class ReceiverApi(private val serviceInfo: NsdServiceInfo) {

    /**
     * Connecting gives up after 5 seconds and a read waits at most 10 seconds, so a silent
     * receiver makes a synchronous call throw instead of hanging.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()

    /**
     * Written by connect, disConnect and call on whatever threads run them; Volatile lets each
     * thread see the latest token.
     */
    @Volatile
    private var session: String? = null

    private val baseUrl: String
        get() {
            val ip = getIp() ?: ""
            val host = if (ip.contains(':')) "[$ip]" else ip
            return "http://$host:${serviceInfo.port}/api"
        }

    fun getIp(): String? = serviceInfo.host?.hostAddress

    fun isConnect(): Boolean = session != null

    fun connect(): Response? = connect(false)

    fun connectWithoutIgnore(): Response? = connect(true)

    private fun connect(force: Boolean): Response? {
        val response = post("/connect", mapOf("name" to (Build.MODEL ?: "phone"), "force" to force), false)
            ?: return null
        if (response.code != 200) return response
        // The body is read here for the session and handed back re-wrapped, so callers may still read it.
        val text = response.body?.string() ?: ""
        // A reply that is not JSON, or that lacks data.session, leaves session null, so isConnect
        // is false even though the code was 200.
        val data = runCatching { gson.fromJson(text, ConnectReply::class.java)?.data }.getOrNull()
        session = data?.session
        return response.newBuilder().body(text.toResponseBody(json)).build()
    }

    /** Ends the session; the request is sent in the background so this may be called on any thread. */
    fun disConnect() {
        val token = session ?: return
        // Cleared before sending, so calls running at the same time stop attaching the old token
        // at once; the captured token still goes in this request's header.
        session = null
        runCatching {
            client.newCall(request("/disconnect", "{}".toRequestBody(json), token)).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                // Closing releases the connection; the reply itself is ignored.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        }
    }

    fun castFile(map: Map<String, Any>): Response? = post("/cast/file", map)

    fun castAction(map: Map<String, Any>): Response? = post("/cast/action", map)

    fun castState(): Response? = call(Request.Builder().url(baseUrl + "/cast/state").get().withSession(session).build())

    fun startMirror(map: Map<String, Any>): Response? = post("/mirror/start", map)

    fun stopMirror(): Response? = post("/mirror/stop", emptyMap<String, Any>())

    fun startWebMirror(url: String): Response? = post("/webmirror/start", mapOf("url" to url))

    fun stopWebMirror(): Response? = post("/webmirror/stop", emptyMap<String, Any>())

    private fun post(path: String, body: Map<String, Any>, withSession: Boolean = true): Response? =
        call(request(path, gson.toJson(body).toRequestBody(json), if (withSession) session else null))

    private fun request(path: String, body: okhttp3.RequestBody, token: String?) =
        Request.Builder().url(baseUrl + path).post(body).withSession(token).build()

    private fun Request.Builder.withSession(token: String?) = apply { if (token != null) header("X-Session", token) }

    /**
     * The returned Response is open. Callers must close it, for example by reading its body with
     * string().
     */
    private fun call(request: Request): Response? {
        val response = client.newCall(request).execute()
        // The receiver no longer knows this session: drop it so the next call reconnects.
        if (response.code == 401) session = null
        return response
    }

    /**
     * Gson fills these by field name from a reply shaped {"data":{"session":...}}; absent fields
     * stay null.
     */
    private class ConnectReply(val data: Session?)
    private class Session(val session: String?)
}
