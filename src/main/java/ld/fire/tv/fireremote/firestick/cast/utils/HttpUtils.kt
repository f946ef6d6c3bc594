/*
 * Performs GETs through one shared OkHttp client, built on first use with 15-second connect and
 * read timeouts.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Blocking GET over OkHttp for small JSON look-ups (call off the main thread); the caller closes the response. */
object HttpUtils {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /** The response when the server answered 2xx, else null; a network failure throws. */
    fun httpGet(url: String): Response? {
        val response = client.newCall(Request.Builder().url(url).get().build()).execute()
        // A non-2xx response is closed here so its connection is freed; only a returned response
        // needs closing by the caller.
        if (response.isSuccessful) return response
        response.close()
        return null
    }
}
