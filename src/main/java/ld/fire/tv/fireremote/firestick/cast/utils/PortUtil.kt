/*
 * Checks and picks local TCP ports by binding a ServerSocket and closing it at once.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import java.io.IOException
import java.net.ServerSocket

object PortUtil {
    fun isPortInUse(port: Int): Boolean = try {
        ServerSocket(port).close()
        false
    } catch (e: IOException) {
        // Any bind failure, including lack of permission, counts as in use.
        true
    }

    /** A port the system reports free right now. */
    fun findAvailablePort(): Int = ServerSocket(0).use { it.localPort }
}
