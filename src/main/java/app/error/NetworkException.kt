/*
 * An open subtype of AppException, so catching AppException also catches it.
 */
package app.error

open class NetworkException(
    message: String,
    cause: Throwable? = null
) : AppException(message, cause)
