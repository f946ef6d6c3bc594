/*
 * Points LoggerFactory.logFile at app.log inside the directory, creating the directory first, or
 * clears it when null.
 */
package logger

import logging.LoggerFactory
import java.io.File

/** Sends the app's log lines to app.log in [logDir] too; with no directory the log stays in logcat only. */
fun initFileLogger(logDir: File?) {
    LoggerFactory.logFile = logDir?.let { it.mkdirs(); File(it, "app.log") }
}
