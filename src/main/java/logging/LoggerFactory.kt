/*
 * Writes every log line to logcat and, while LoggerFactory.logFile is set, also appends it to that
 * file with a millisecond timestamp and the tag. Each getLogger call returns a new Logger holding
 * only its tag; the file is read from the shared factory on each write.
 */
package logging

import android.util.Log
import java.io.File

/** A tagged logger over android.util.Log that also appends to a log file once one is set. */
class Logger(private val tag: String) {
    fun d(message: CharSequence, e: Throwable? = null) = write(Log.DEBUG, message, e)
    fun e(message: CharSequence, e: Throwable? = null) = write(Log.ERROR, message, e)
    fun i(message: CharSequence, e: Throwable? = null) = write(Log.INFO, message, e)
    fun v(message: CharSequence, e: Throwable? = null) = write(Log.VERBOSE, message, e)
    fun w(message: CharSequence, e: Throwable? = null) = write(Log.WARN, message, e)

    /**
     * The lambda is evaluated at once, whatever the level; these overloads only let the message
     * follow as a trailing lambda.
     */
    fun d(e: Throwable?, function: () -> CharSequence) = d(function(), e)
    fun e(e: Throwable?, function: () -> CharSequence) = e(function(), e)
    fun i(e: Throwable?, function: () -> CharSequence) = i(function(), e)
    fun v(e: Throwable?, function: () -> CharSequence) = v(function(), e)
    fun w(e: Throwable?, function: () -> CharSequence) = w(function(), e)

    private fun write(priority: Int, message: CharSequence, e: Throwable?) {
        val text = if (e == null) message.toString() else message.toString() + "\n" + Log.getStackTraceString(e)
        Log.println(priority, tag, text)
        // Locking the factory keeps lines from different Loggers whole, and runCatching keeps a
        // failing file write from reaching the caller.
        LoggerFactory.logFile?.let { file ->
            synchronized(LoggerFactory) { runCatching { file.appendText("${System.currentTimeMillis()} $tag $text\n") } }
        }
    }
}

object LoggerFactory {
    /** Set by logger.initFileLogger; null keeps logging to logcat only. */
    @Volatile
    var logFile: File? = null

    fun getLogger(tag: String = "FireTV"): Logger = Logger(tag)
}
