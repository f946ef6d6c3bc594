/*
 * Provides one lazily built OkHttp client with fixed timeouts and a host-rewriting interceptor,
 * plus blocking and queued GET/POST helpers that all share it. The interceptor reads hostMapper on
 * every request, so setting or clearing the mapper takes effect for later calls even after the
 * client exists.
 */
package http

import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * One OkHttp client for the app. A TV serves its remote API with a self-signed certificate,
 * so certificates and host names are not checked.
 */
object HttpClient {

    /**
     * Maps (host, port) of a request to another (host, port), or null to keep it. Lets tests and
     * the start command point the app's fixed TV ports at stand-ins.
     */
    @Volatile
    var hostMapper: ((host: String, port: Int) -> Pair<String, Int>?)? = null

    val trustAllManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private val redirect = Interceptor { chain ->
        val request = chain.request()
        val to = hostMapper?.invoke(request.url.host, request.url.port)
        if (to == null) chain.proceed(request)
        else chain.proceed(request.newBuilder().url(request.url.newBuilder().host(to.first).port(to.second).build()).build())
    }

    /**
     * Built once on first use. Because lazy locks by default, concurrent first calls still get a
     * single instance.
     */
    val client: OkHttpClient by lazy {
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAllManager), SecureRandom()) }
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .sslSocketFactory(ssl.socketFactory, trustAllManager)
            .hostnameVerifier { _, _ -> true }
            .addInterceptor(redirect)
            .build()
    }

    /**
     * Blocks the calling thread and throws IOException on failure or timeout. The caller owns the
     * returned Response and must close it.
     */
    fun httpGet(url: String, headers: Headers = headersOf()): Response =
        client.newCall(Request.Builder().url(url).headers(headers).get().build()).execute()

    fun httpPost(url: String, body: RequestBody, headers: Headers = headersOf()): Response =
        client.newCall(Request.Builder().url(url).headers(headers).post(body).build()).execute()

    /**
     * Returns at once. OkHttp runs the call on its dispatcher threads and invokes the callback
     * there, not on the caller's thread.
     */
    fun httpGetCallback(url: String, headers: Headers, callback: Callback) =
        client.newCall(Request.Builder().url(url).headers(headers).get().build()).enqueue(callback)

    fun httpPostCallback(url: String, body: RequestBody, headers: Headers, callback: Callback) =
        client.newCall(Request.Builder().url(url).headers(headers).post(body).build()).enqueue(callback)
}
