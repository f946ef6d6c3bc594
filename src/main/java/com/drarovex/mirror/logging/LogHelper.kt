/*
 * Builds log lines prefixed with the caller's simple class name and hash code.
 */
package com.drarovex.mirror.logging

/** Formats the module's log lines as `Owner#hash.tag: message`. */
object LogHelper {
    @JvmStatic
    fun getLog(owner: Any, tag: String, msg: String): String =
        "${owner.javaClass.simpleName}#${owner.hashCode()}.$tag: $msg"
}
