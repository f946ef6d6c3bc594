package app.urls

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.origin
import io.ktor.server.request.path

public fun url(block: URLBuilder.() -> Unit): String =
    URLBuilder().apply(block).buildString()

/**
 * Copies scheme, host, port, path and query from the request's origin into a new builder, so
 * callers can change parts of the request URL and rebuild it.
 */
public fun URLBuilder.Companion.createFromCall(call: ApplicationCall): URLBuilder {
    val origin = call.request.origin
    val builder = URLBuilder()
    // Unknown schemes get a protocol with port 0
    builder.protocol = URLProtocol.byName[origin.scheme] ?: URLProtocol(origin.scheme, 0)
    builder.host = origin.serverHost
    builder.port = origin.serverPort
    // The path carries no query string; the query is re-added from the parsed parameters on the
    // next line.
    builder.encodedPath = call.request.path()
    builder.parameters.appendAll(call.request.queryParameters)
    return builder
}

/**
 * A URL string built from the incoming [ApplicationCall]. Additional [block] configuration can be
 * specified.
 *
 * For example:
 *
 * ```
 * get("/user/{id}") {
 *    call.url { path("otherUser") }
 *    // -> http://localhost:80/otherUser
 * }
 * ```
 */
public fun ApplicationCall.url(block: URLBuilder.() -> Unit = {}): String =
    URLBuilder.createFromCall(this).apply(block).buildString()
