/*
 * Routes the app's logging through a single logger from LoggerFactory, with pass-throughs per
 * level (d, e, i, v, w) for String messages, CharSequence messages and messages built lazily by a
 * lambda; ad logs at info level with a FireAd prefix.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import logging.LoggerFactory

object AppLogger {
    /**
     * Declared above logger, but its body reads logger only when called, by which time the
     * object's initializer has set it.
     */
    fun ad(message: String, e: Throwable? = null) = logger.i("FireAd $message", e)
    private val logger = LoggerFactory.getLogger()
    fun d(message: String, e: Throwable? = null) = logger.d(message, e)
    fun e(message: String, e: Throwable? = null) = logger.e(message, e)
    fun i(message: String, e: Throwable? = null) = logger.i(message, e)
    fun v(message: String, e: Throwable? = null) = logger.v(message, e)
    fun w(message: String, e: Throwable? = null) = logger.w(message, e)

    fun d(message: CharSequence, e: Throwable? = null) =
        logger.d(message, e)

    fun e(message: CharSequence, e: Throwable? = null) =
        logger.e(message, e)

    fun i(message: CharSequence, e: Throwable? = null) =
        logger.i(message, e)

    fun v(message: CharSequence, e: Throwable? = null) =
        logger.v(message, e)

    fun w(message: CharSequence, e: Throwable? = null) =
        logger.w(message, e)

    /**
     * The lambda overloads hand the builder on unevaluated, so whether it runs depends on the
     * logger.
     */
    fun d(e: Throwable?, function: () -> CharSequence) =
        logger.d(e, function)

    fun e(e: Throwable?, function: () -> CharSequence) =
        logger.e(e, function)

    fun i(e: Throwable?, function: () -> CharSequence) =
        logger.i(e, function)

    fun v(e: Throwable?, function: () -> CharSequence) =
        logger.v(e, function)

    fun w(e: Throwable?, function: () -> CharSequence) =
        logger.w(e, function)
}
