/*
 * A final NetworkException subtype, also caught by NetworkException or AppException handlers.
 */
package app.error

class RequestException(
    message: String,
    cause: Throwable? = null,
) : NetworkException(message, cause)
