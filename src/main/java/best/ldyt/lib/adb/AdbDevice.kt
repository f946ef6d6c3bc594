/*
 * Models a TV controlled over ADB on TCP. Construction starts the key handshake on a single
 * background thread, and later key presses and launches queue on that same thread, so they run in
 * the order sent. AdbClient holds one dadb connection, opening it on first use and closing it
 * after a failed command so the next command reconnects. Its key pair is saved under the app's
 * files directory and reused.
 */
package best.ldyt.lib.adb

import android.content.Context
import dadb.AdbKeyPair
import dadb.Dadb
import device.Device2
import http.HttpClient
import java.io.File
import java.util.concurrent.Executors

/**
 * A TV reached over ADB (adbd over TCP). Keys and launches go out as `shell:` commands,
 * in order, off the caller's thread.
 */
class AdbDevice(
    context: Context,
    ip: String,
    val port: Int = 5555,
    name: String,
    uuid: String,
) : Device2(ip, "adb://$ip:$port", name, uuid) {

    val adbClient = AdbClient(File(context.filesDir, "adb"), ip, port)

    /**
     * A single thread, so commands from run() execute one at a time in call order.
     */
    private val commands = Executors.newSingleThreadExecutor()

    init {
        // Starts the handshake at once so the TV shows its "Allow USB debugging?" prompt.
        commands.execute { adbClient.connect() }
    }

    /** Blocking; true once the TV has accepted this app's key. */
    fun connect(): Boolean = adbClient.connect()

    fun sendKeyEvent(keyCode: Int) = run("input keyevent $keyCode")

    fun launchAppId(pkg: String) = run("monkey -p $pkg -c android.intent.category.LAUNCHER 1")

    fun launchApp(pkg: String) = launchAppId(pkg)

    /** Opens the app's page in the TV's app store. */
    fun startMarket(pkg: String) =
        run("am start -a android.intent.action.VIEW -d amzn://apps/android?p=$pkg")

    /** Blocking: asks the package manager whether [pkg] is installed. */
    fun checkAppInstall(pkg: String): Boolean =
        adbClient.shell("pm list packages $pkg")?.lines()?.any { it.trim() == "package:$pkg" } ?: false

    /**
     * Fire-and-forget: the shell output is dropped, and a failed command only closes the
     * connection inside AdbClient.
     */
    private fun run(command: String) {
        commands.execute { adbClient.shell(command) }
    }

    /** One dadb connection, opened on demand; its RSA key pair lives in app storage. */
    class AdbClient(private val keyDir: File, private val ip: String, private val port: Int) {
        /**
         * Volatile so that isConnect, which takes no lock, sees what connect or close set on
         * another thread.
         */
        @Volatile
        private var dadb: Dadb? = null

        fun isConnect(): Boolean = dadb != null

        @Synchronized
        fun connect(): Boolean {
            // Once a connection is held, repeat calls return at once. Because connect is
            // synchronized, two threads cannot open two connections.
            if (dadb != null) return true
            return try {
                // The optional hostMapper may replace the address and port; without it, the TV's
                // own are used.
                val (host, p) = HttpClient.hostMapper?.invoke(ip, port) ?: (ip to port)
                val client = Dadb.create(host, p, keyPair(), CONNECT_TIMEOUT, AUTH_TIMEOUT)
                // The first command completes CNXN/AUTH; it fails if the TV refuses the key.
                if (client.shell("echo ok").exitCode == 0) {
                    dadb = client
                    true
                } else {
                    // A refused check closes the new client, so it is not kept.
                    client.close()
                    false
                }
            } catch (e: Exception) {
                println("adb connect $ip:$port failed: $e")
                false
            }
        }

        /** Output of [command], or null when not connected or the command failed to run. */
        fun shell(command: String): String? {
            // Connects on demand, so the first command after a close reopens the connection.
            // Returns null if that fails.
            if (!connect()) return null
            return try {
                dadb?.shell(command)?.allOutput
            } catch (e: Exception) {
                println("adb shell '$command' failed: $e")
                // Dropping the connection lets the next shell call reconnect instead of reusing
                // the failed one.
                close()
                null
            }
        }

        @Synchronized
        fun close() {
            try {
                dadb?.close()
            } catch (_: Exception) {
            }
            // Cleared even if close threw, so the next connect opens a fresh connection.
            dadb = null
        }

        // Kept so the TV's "always allow from this computer" sticks across runs.
        private fun keyPair(): AdbKeyPair {
            keyDir.mkdirs()
            val private = File(keyDir, "adbkey")
            val public = File(keyDir, "adbkey.pub")
            // A new pair is generated only when either file is missing; otherwise the stored pair
            // is reused.
            if (!private.exists() || !public.exists()) AdbKeyPair.generate(private, public)
            return AdbKeyPair.read(private, public)
        }

        private companion object {
            const val CONNECT_TIMEOUT = 5_000
            const val AUTH_TIMEOUT = 30_000
        }
    }
}
