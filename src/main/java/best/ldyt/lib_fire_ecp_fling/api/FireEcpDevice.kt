/*
 * Wraps one Fire TV as an EcpDevice that is driven two ways: HTTP requests through HttpClient to
 * REST paths on the TV, and, when a RemoteMediaPlayer was given, calls on that player that return
 * its async futures. The companion builds instances from a bare IP, an SSDP result, or a player or
 * install service whose mWPDevice record supplies IP, name and uuid. Most HTTP endpoints come in
 * pairs, one handing the reply to an okhttp Callback and a sync one returning the Response.
 * Pairing runs showPin then verifyPin with the plain headers; the token must then be stored in
 * token, which most later calls send as x-client-token.
 */
package best.ldyt.lib_fire_ecp_fling.api


import best.ldyt.lib_ecp.ssdp.bean.SsdpDevice
import best.ldyt.lib_fire_ecp_fling.core.FlingRequest
import best.ldyt.lib_fire_ecp_fling.core.MediaAction
import best.ldyt.lib_fire_ecp_fling.core.MediaScanBean
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import best.ldyt.lib_fire_ecp_fling.core.StartMirrorRequest
import com.amazon.whisperlink.service.Device
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer
import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer
import com.amazon.whisperplay.fling.media.service.MediaPlayerInfo
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus
import com.amazon.whisperplay.install.RemoteInstallService
import com.google.gson.Gson
import http.HttpClient
import kotlin.reflect.jvm.isAccessible
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * player and installService default to null; only createByRemoteMediaPlayer passes a player, so
 * instances from the other factories get null from every player-backed method.
 */
class FireEcpDevice(
    deviceIp: String,
    name: String,
    uuid: String,
    private val userAgent: String,
    private val apiKey: String,
    private val player: RemoteMediaPlayer? = null,
    val installService: RemoteInstallService? = null
) : EcpDevice(deviceIp, "https://$deviceIp:8080", name, uuid) {
    companion object {
        /**
         * Milliseconds between position updates asked of the player in init.
         */
        private const val MONITOR_INTERVAL = 1000L

        val TAG: String = "FireEcpDevice"

        /**
         * The IP doubles as name and uuid, and there is no player, so only the HTTP calls do
         * anything on this instance.
         */
        fun createByIp(deviceIp: String): FireEcpDevice {
            return FireEcpDevice(
                deviceIp,
                deviceIp,
                deviceIp,
                "Fire-ECP-Wrapper-Kotlin",
                "0987654321"
            )
        }

        fun createBySSDPDevice(ssdpDevice: SsdpDevice): FireEcpDevice {
            return FireEcpDevice(
                ssdpDevice.ip,
                ssdpDevice.name,
                ssdpDevice.uuid,
                "Fire-ECP-Wrapper-Kotlin",
                "0987654321"
            )
        }


        // Reads the hidden mWPDevice member to get the device name, uuid and IPv4 address.
        fun createByRemoteMediaPlayer(player: RemoteMediaPlayer): FireEcpDevice? {
            // All three stay null unless a member named mWPDevice is found and holds a Device, in
            // which case the method returns null.
            var deviceIp: String? = null
            var name: String? = null
            var udid: String? = null
            // Searches the runtime class's members by name; if no member has that name the loop
            // does nothing and the method returns null.
            for (member1 in player::class.members) {
                if (member1.name == "mWPDevice") {
                    // Lets call() read the member even when it is not public.
                    member1.isAccessible = true
                    // The sequence yields exactly one value, the member's current Device or null,
                    // so this labelled loop runs at most once; the label lets the route search end
                    // it.
                    deviceIp@ for (device1 in sequence {
                        val device = member1.call(player) as Device?
                        if (device == null) {
                            yield(null)
                        } else {
                            yield(device)
                        }
                    }) {
                        // A null Device leaves deviceIp and udid null, which leads to the null
                        // return below.
                        if (device1 == null) continue
                        name = device1.getFriendlyName()
                        udid = device1.getUuid()
                        // The while never repeats: the first route with an IPv4 address sets
                        // deviceIp and break@outer ends it, while a device with no IPv4 route
                        // reaches break@deviceIp with deviceIp still null.
                        outer@ while (true) {
                            for (deviceRoute in device1.getRoutes()) {
                                val route = deviceRoute.value
                                if (route == null || !route.isSetIpv4) {
                                    continue;
                                }
                                deviceIp = route.ipv4
                                break@outer
                            }
                            break@deviceIp
                        }
                    }
                }
            }

            // Both IP and uuid must be non-empty; a missing friendly name alone does not block
            // creation. Example: uuid set but no IPv4 route gives deviceIp null, so null is
            // returned.
            if (deviceIp != null && "" != deviceIp && udid != null && "" != udid) {
                // Falls back to the player's own name, or an empty string when that is null too.
                if (name == null) {
                    name = player.getName() ?: ""
                }
                // The player is passed on, so the media methods below act on it.
                return FireEcpDevice(
                    deviceIp!!,
                    name,
                    udid!!,
                    "Fire-ECP-Wrapper-Kotlin",
                    "0987654321",
                    player
                )
            }
            return null
        }


        // Reads the hidden mWPDevice member to get the device name, uuid and IPv4 address.
        fun createByInstallService(installService: RemoteInstallService): FireEcpDevice? {
            // Same reflective lookup as createByRemoteMediaPlayer, but on the install service and
            // with its name as the fallback.
            var deviceIp: String? = null
            var name: String? = null
            var udid: String? = null
            for (member1 in installService::class.members) {
                if (member1.name == "mWPDevice") {
                    member1.isAccessible = true
                    deviceIp@ for (device1 in sequence {
                        val device = member1.call(installService) as Device?
                        if (device == null) {
                            yield(null)
                        } else {
                            yield(device)
                        }
                    }) {
                        if (device1 == null) continue
                        name = device1.getFriendlyName()
                        udid = device1.getUuid()
                        outer@ while (true) {
                            for (deviceRoute in device1.getRoutes()) {
                                val route = deviceRoute.value
                                if (route == null || !route.isSetIpv4) {
                                    continue;
                                }
                                deviceIp = route.ipv4
                                break@outer
                            }
                            break@deviceIp
                        }
                    }
                }
            }

            if (deviceIp != null && "" != deviceIp && udid != null && "" != udid) {
                if (name == null) {
                    name = installService.name
                }
                // The player slot is null, so media calls return null; the service stays reachable
                // through installService.
                return FireEcpDevice(
                    deviceIp!!,
                    name!!,
                    udid!!,
                    "Fire-ECP-Wrapper-Kotlin",
                    "0987654321",
                    null,
                    installService
                )
            }
            return null
        }
    }

    /** Whether the TV takes volume keys, as its `GET /v1/FireTV` reported when connecting. */
    var isVolumeControlsSupported = false

    init {
        // Ask the player for position updates once per second; the result is ignored.
        player?.setPositionUpdateInterval(MONITOR_INTERVAL)?.getAsync { }
    }

    /** The client token the TV gave for the PIN; empty until paired. */
    var token = ""


    /**
     * Used only by the PIN calls, which run before a token exists; unlike headersWithToken it sets
     * Content-Type and omits x-client-token.
     */
    private val headers: Headers
        get() = headersOf(
            "User-Agent",
            userAgent,
            "x-api-key",
            apiKey,
            "Content-Type",
            "application/json; charset=utf-8"
        )

    /**
     * A getter, so every call reads the current token; it stays an empty string until a token is
     * set.
     */
    private val headersWithToken: Headers
        get() = headersOf(
            "User-Agent",
            userAgent,
            "x-api-key",
            apiKey,
            "x-client-token",
            token
        )


    /**
     * Nothing in this class assigns isVolumeControlsSupported, so it has to be set from this reply
     * outside the class.
     */
    fun checkVolumeControl(callback: Callback) {
        HttpClient.httpGetCallback(
            "$url/v1/FireTV", headersWithToken, callback
        )
    }


    /**
     * Gson turns the metadata object into a JSON string, which the private fling passes to the
     * player with the URL.
     */
    fun fling(flingRequest: FlingRequest, futureListener: RemoteMediaPlayer.FutureListener<Void?>) {
        val url: String = flingRequest.url
        val metaDataString: String = Gson().toJson(flingRequest.metadata).toString()
        this.fling(url, metaDataString, futureListener);
    }

    /**
     * Like the other player-backed members, returns the player's future, or null when there is no
     * player, so callers must null-check before getAsync.
     */
    val duration: RemoteMediaPlayer.AsyncFuture<Long>?
        get() {
            if (player != null) {
                return player.getDuration()
            }
            return null
        }

    fun getVolume(): RemoteMediaPlayer.AsyncFuture<Double>? {
        if (player != null) {
            return player.getVolume()
        }
        return null
    }

    fun getStatus(): RemoteMediaPlayer.AsyncFuture<MediaPlayerStatus>? {
        if (player != null) {
            return player.getStatus()
        }
        return null

    }


    val mediaInfo: RemoteMediaPlayer.AsyncFuture<MediaPlayerInfo>?
        get() {
            if (player != null) {
                return player.getMediaInfo()
            }
            return null
        }

    /**
     * Unlike the futures, yields an empty string both without a player and when the player reports
     * no identifier.
     */
    val uniqueIdentifier: String
        get() {
            if (player != null) {
                return player.getUniqueIdentifier() ?: ""
            } else {
                return ""
            }
        }

    fun isMute(): RemoteMediaPlayer.AsyncFuture<Boolean?>? {
        if (player != null) {
            return player.isMute()
        }
        return null
    }

    /**
     * Posts an empty body; appId is put into the path as given.
     */
    override fun launchAppId(appId: String, callback: Callback) {
        HttpClient.httpPostCallback(
            "$url/v1/FireTV/app/$appId",
            createEmptyRequestBodey(),
            headersWithToken,
            callback
        )
    }

    /**
     * Goes through mediaControl, so the action travels in the query string of /v1/media.
     */
    fun mediaPlay(callback: Callback) {
        mediaControl(MediaAction.Play, createEmptyRequestBodey(null), callback)
    }


    /**
     * The body is whatever the bean's toString() returns, labelled as JSON.
     */
    fun mediaScan(mediaScanBean: MediaScanBean, callback: Callback) {
        mediaControl(
            MediaAction.Scan,
            mediaScanBean.toString().toRequestBody("application/json; charset=utf-8".toMediaType()),
            callback
        )
    }


    fun mute(enabled: Boolean): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.setMute(enabled)
        }
        return null
    }


    fun pause(): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.pause()
        }
        return null
    }


    fun play(): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.play()
        }
        return null
    }

    override fun queryApps(callback: Callback) {
        HttpClient.httpGetCallback(
            "$url/v1/FireTV/apps", headersWithToken, callback
        )
    }

    /**
     * Uses plain HTTP on port 8009 instead of url, with only a Content-Length header, so neither
     * api key nor token is sent.
     */
    override fun queryDeviceInfo(callback: Callback) {
        HttpClient.httpPostCallback(
            "http://$deviceIp:8009/apps/FireTVRemote",
            createEmptyRequestBodey(), headersOf("Content-Length", "0"),
            callback
        )
    }


    /**
     * The action's value is placed in the query string; the body is empty.
     */
    fun remoteAction(remoteAction: RemoteAction, callback: Callback) {
        HttpClient.httpPostCallback(
            "$url/v1/FireTV?action=${remoteAction.value}",
            createEmptyRequestBodey(), headersWithToken, callback
        )
    }

    fun seek(
        seekMode: CustomMediaPlayer.PlayerSeekMode,
        positionMilliseconds: Long
    ): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.seek(seekMode, positionMilliseconds)
        }
        return null
    }

    /**
     * Sends one POST per character, each body {"text":"<char>"}, all to the same callback, so the
     * callback fires once per character. Example: "ab" gives two requests; an empty string sends
     * none and the callback is never called.
     */
    fun sendText(text: String, callback: Callback) {
        (text).toList().forEach {
            val map = HashMap<String, Any>()
            map["text"] = it.toString()
            val json = Gson().toJson(map)
            val requestBodey = json.toRequestBody("application/json; charset=utf-8".toMediaType())

            HttpClient.httpPostCallback(
                "$url/v1/FireTV/text", requestBodey, headersWithToken,
                callback
            )
        }

    }

    fun setVolume(volume: Double): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.setVolume(volume)
        }
        return null
    }


    /**
     * Asks the TV to show a PIN, naming this client by its name; the reply carries no token yet.
     */
    fun showPin(callback: Callback) {
        val map = HashMap<String, Any>()
        map["friendlyName"] = this.name
        val json = Gson().toJson(map)
        val requestBodey = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        HttpClient.httpPostCallback(
            "$url/v1/FireTV/pin/display", requestBodey, headers,
            callback
        )
    }


    /**
     * A separate plain-HTTP service on port 7749; the body is the request's toString(), labelled
     * as JSON.
     */
    fun startMirror(startMirrorRequest: StartMirrorRequest, callback: Callback) {
        HttpClient.httpPostCallback(
            "http://$deviceIp:7749/mirror",
            startMirrorRequest.toString().toRequestBody("application/json; charset=utf-8".toMediaType()),
            headersWithToken,
            callback
        )
    }


    fun stop(): RemoteMediaPlayer.AsyncFuture<Void?>? {
        if (player != null) {
            return player.stop()
        }
        return null
    }

    /**
     * Blocking form of checkVolumeControl; the caller owns the returned Response and must close
     * it, as home() does with use.
     */
    fun syncCheckVolumeControl(): Response {
        return HttpClient.httpGet("$url/v1/FireTV", headersWithToken)
    }

    override fun syncLaunchAppId(appId: String): Response {

        return HttpClient.httpPost("$url/v1/FireTV/app/$appId", createEmptyRequestBodey(), headersWithToken)
    }

    fun syncMediaPlay(): Response {
        return syncMediaControl(MediaAction.Play, createEmptyRequestBodey(null))
    }


    fun syncMediaScan(mediaScanBean: MediaScanBean): Response {
        return syncMediaControl(MediaAction.Scan, mediaScanBean.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }


    override fun syncQueryApps(): Response {
        return HttpClient.httpGet("$url/v1/FireTV/apps", headersWithToken)
    }

    override fun syncQueryDeviceInfo(): Response {
        return HttpClient.httpPost("http://$deviceIp:8009/apps/FireTVRemote", createEmptyRequestBodey(), headersOf("Content-Length", "0"))
    }



    /** Sends Home and waits for the reply; false when the TV did not take it. */
    fun home(): Boolean = try {
        // use closes the Response even when only the status code is read.
        syncRemoteAction(RemoteAction.Home).use { it.code == 200 }
    } catch (e: java.io.IOException) {
        false
    }

    fun syncRemoteAction(remoteAction: RemoteAction): Response {
        return HttpClient.httpPost("$url/v1/FireTV?action=${remoteAction.value}", createEmptyRequestBodey(), headersWithToken)
    }

    /**
     * Takes a single Char; Gson writes it as a one-character string, giving the same body sendText
     * builds for each character.
     */
    fun syncSendText(c: Char): Response {
        val map = HashMap<String, Any>()
        map["text"] = c
        val json = Gson().toJson(map)
        val requestBodey = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return HttpClient.httpPost("$url/v1/FireTV/text", requestBodey, headersWithToken)
    }


    fun syncShowPin(): Response {
        val map = HashMap<String, Any>()
        map["friendlyName"] = this.name
        val json = Gson().toJson(map)
        val requestBodey = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return HttpClient.httpPost("$url/v1/FireTV/pin/display", requestBodey, headers)
    }

    fun syncStartMirror(startMirrorRequest: StartMirrorRequest): Response {
        return HttpClient.httpPost("http://$deviceIp:7749/mirror",
            startMirrorRequest.toString().toRequestBody("application/json; charset=utf-8".toMediaType()),
            headersWithToken)

    }


    /**
     * Blocking PIN check with the plain headers; the token in the reply has to be copied into
     * token before the token-bearing calls can use it.
     */
    fun syncVerifyPin(pin: String): Response {
        val map = HashMap<String, Any>()
        map["pin"] = pin
        val jsonStr = Gson().toJson(map)

        val requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return HttpClient.httpPost("$url/v1/FireTV/pin/verify", requestBody, headers)

    }


    fun verifyPin(pin: String, callback: Callback) {
        val map = HashMap<String, Any>()
        map["pin"] = pin
        val jsonStr = Gson().toJson(map)

        val requestBody =
            jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())

        HttpClient.httpPostCallback(
            "$url/v1/FireTV/pin/verify", requestBody, headers,
            callback
        )

    }


    /**
     * When there is no player, or setMediaSource returns null, nothing is sent and itemListener is
     * never called.
     */
    private fun fling(
        media_source: String,
        metadata: String,
        itemListener: RemoteMediaPlayer.FutureListener<Void?>
    ) {
        if (player != null){
            val future = player.setMediaSource(media_source, metadata, true,false)
            if (future != null) {
                future.getAsync(itemListener)
            }
        }

    }

    /**
     * Shared by mediaPlay and mediaScan: the action goes in the query, the body is sent as given,
     * with the token headers.
     */
    private fun mediaControl(
        mediaAction: MediaAction,
        requestBody: RequestBody,
        callback: Callback
    ) {
        HttpClient.httpPostCallback(
            "$url/v1/media?action=${mediaAction.value}",
            requestBody, headersWithToken,
            callback
        )
    }

    //同步媒体控制
    private fun syncMediaControl(
        mediaAction: MediaAction,
        requestBody: RequestBody
    ): Response {
        return HttpClient.httpPost("$url/v1/media?action=${mediaAction.value}", requestBody, headersWithToken)
    }


    /**
     * Same endpoint as syncQueryDeviceInfo but with GET, still sending a Content-Length: 0 header
     * and no credentials.
     */
    fun syncQueryDeviceInfoGet(): Response {
        return HttpClient.httpGet(
            "http://$deviceIp:8009/apps/FireTVRemote", headersOf(
                "Content-Length", "0"
            )
        )
    }

    /**
     * Despite the name, hands the reply to callback instead of returning it.
     */
    fun syncQueryDeviceInfoGet(callback: Callback) {
        HttpClient.httpGetCallback(
            "http://$deviceIp:8009/apps/FireTVRemote",
            headersOf("Content-Length", "0"),
            callback

        )
    }

}
