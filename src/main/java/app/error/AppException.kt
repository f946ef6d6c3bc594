/*
 * Base app exception with a required message and an optional cause.
 */
package app.error

open class AppException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
