package standin

import java.io.DataInputStream
import java.io.File
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import kotlin.concurrent.thread

/**
 * Stand-in adbd for runs on loopback: ADB over TCP (CNXN, RSA AUTH, OPEN of `shell:` and
 * `shell,v2,raw:`). A new key is accepted as a user tapping "Allow" would, when [allowNewKeys];
 * the accepted keys are kept in [keyStore] ("always allow"). Each shell command run is kept in
 * [commands]; `input keyevent`, `monkey -p`/`am start` and `pm list packages` act on [packages].
 */
class AdbdStandIn(
    private val keyStore: File? = null,
    val packages: MutableList<String> = CopyOnWriteArrayList(),
    @Volatile var allowNewKeys: Boolean = true,
) {
    val commands = CopyOnWriteArrayList<String>()
    val keyEvents = CopyOnWriteArrayList<Int>()
    val launched = CopyOnWriteArrayList<String>()
    private val trusted = CopyOnWriteArrayList<String>()
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port get() = server.localPort

    fun start(): AdbdStandIn {
        keyStore?.takeIf { it.exists() }?.readLines()?.filter { it.isNotBlank() }?.let { trusted += it }
        thread(isDaemon = true, name = "adbd-stand-in") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { socket.use { Connection(it).run() } }
            }
        }
        return this
    }

    fun stop() = server.close()

    private inner class Connection(socket: Socket) {
        private val input = DataInputStream(socket.getInputStream())
        private val output: OutputStream = socket.getOutputStream()
        private var nextId = 1

        fun run() {
            try {
                if (read().command != CNXN) return
                val token = ByteArray(20).also { SecureRandom().nextBytes(it) }
                write(AUTH, 1, 0, token)
                while (true) {
                    val auth = read()
                    if (auth.command != AUTH) return
                    when (auth.arg0) {
                        2 -> if (trusted.any { verify(it, token, auth.data) }) break else write(AUTH, 1, 0, token)
                        3 -> {
                            val key = String(auth.data).trimEnd('\u0000').substringBefore(' ')
                            // A refused key ends the connection here; adbd leaves it open and the
                            // client reports the device as unauthorized.
                            if (!allowNewKeys) return
                            trusted += key
                            keyStore?.appendText(key + "\n")
                            break
                        }
                        else -> return
                    }
                }
                write(CNXN, 0x01000000, 256 * 1024, "device::ro.product.name=standin;features=shell_v2\u0000".toByteArray())
                while (true) {
                    val m = read()
                    // Every other message is dropped, the client's CLSE too; adbd routes OKAY,
                    // WRTE and CLSE to the stream they name.
                    if (m.command == OPEN) open(m.arg0, String(m.data).trimEnd('\u0000'))
                }
            } catch (e: Exception) {
                // the client went away
            }
        }

        private fun open(remoteId: Int, service: String) {
            val localId = nextId++
            val v2 = service.startsWith("shell,v2")
            if (!service.startsWith("shell:") && !v2) {
                write(CLSE, 0, remoteId, ByteArray(0))
                return
            }
            val command = service.substringAfter(':')
            write(OKAY, localId, remoteId, ByteArray(0))
            val (out, exit) = shell(command)
            if (v2) {
                // All output goes out as stdout (id 1), even not-found text a device shell writes
                // to stderr, which shell v2 sends under id 2.
                send(localId, remoteId, packet(1, out.toByteArray()))
                send(localId, remoteId, packet(3, byteArrayOf(exit.toByte())))
            } else if (out.isNotEmpty()) {
                send(localId, remoteId, out.toByteArray())
            }
            write(CLSE, localId, remoteId, ByteArray(0))
        }

        private fun send(localId: Int, remoteId: Int, data: ByteArray) {
            write(WRTE, localId, remoteId, data)
            // The client acknowledges each write with OKAY before the next.
            while (read().command != OKAY) Unit
        }

        private fun packet(id: Int, payload: ByteArray): ByteArray =
            ByteBuffer.allocate(5 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
                .put(id.toByte()).putInt(payload.size).put(payload).array()

        private fun read(): Message {
            val header = ByteArray(24).also { input.readFully(it) }
            // Magic and checksum are read past unchecked and any length is taken; adbd drops a
            // packet whose magic is not the command's complement.
            val b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
            val command = b.int
            val arg0 = b.int
            val arg1 = b.int
            val length = b.int
            val data = ByteArray(length).also { input.readFully(it) }
            return Message(command, arg0, arg1, data)
        }

        @Synchronized
        private fun write(command: Int, arg0: Int, arg1: Int, data: ByteArray) {
            val b = ByteBuffer.allocate(24 + data.size).order(ByteOrder.LITTLE_ENDIAN)
            b.putInt(command).putInt(arg0).putInt(arg1).putInt(data.size)
                .putInt(data.sumOf { it.toInt() and 0xff }).putInt(command xor -1).put(data)
            output.write(b.array())
            output.flush()
        }
    }

    /** Runs what a TV's shell would for the commands the app sends. */
    private fun shell(command: String): Pair<String, Int> {
        commands += command
        val words = command.trim().split(Regex("\\s+"))
        return when {
            words.take(2) == listOf("input", "keyevent") && words.size > 2 -> {
                // Only numeric codes are kept; the device's input command also takes names such as
                // KEYCODE_HOME, which are left out of keyEvents here.
                words[2].toIntOrNull()?.let { keyEvents += it }
                "" to 0
            }
            words.firstOrNull() == "monkey" && "-p" in words -> launch(words[words.indexOf("-p") + 1])
            words.take(2) == listOf("am", "start") ->
                (words.indexOf("-n").takeIf { it > 0 }?.let { launch(words[it + 1].substringBefore('/')) }
                    ?: ("Starting: Intent { ${words.drop(2).joinToString(" ")} }\n" to 0))
            // The fourth word is always a name filter, so pm's options such as -3 match nothing
            // here.
            words.take(3) == listOf("pm", "list", "packages") ->
                packages.filter { words.size < 4 || it.contains(words[3]) }.joinToString("") { "package:$it\n" } to 0
            words.firstOrNull() == "echo" -> words.drop(1).joinToString(" ") + "\n" to 0
            else -> "/system/bin/sh: ${words.firstOrNull()}: not found\n" to 127
        }
    }

    private fun launch(pkg: String): Pair<String, Int> =
        if (pkg in packages) {
            launched += pkg
            "Events injected: 1\n" to 0
        } else {
            "** No activities found to run, monkey aborted.\n" to 252
        }

    private class Message(val command: Int, val arg0: Int, val arg1: Int, val data: ByteArray)

    private companion object {
        const val CNXN = 0x4e584e43
        const val AUTH = 0x48545541
        const val OPEN = 0x4e45504f
        const val OKAY = 0x59414b4f
        const val CLSE = 0x45534c43
        const val WRTE = 0x45545257

        /** Checks an AUTH signature: the token, signed PKCS#1 v1.5 with the SHA-1 prefix, under an adb public key. */
        fun verify(adbKey: String, token: ByteArray, signature: ByteArray): Boolean = try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, parseKey(adbKey)) }
            cipher.doFinal(signature).takeLast(20).toByteArray().contentEquals(token)
        } catch (e: Exception) {
            false
        }

        /** adb's key format: word count, n0inv, modulus words (little-endian), rr, exponent. */
        fun parseKey(adbKey: String): PublicKey {
            val b = ByteBuffer.wrap(Base64.getDecoder().decode(adbKey)).order(ByteOrder.LITTLE_ENDIAN)
            val words = b.int
            b.int
            val modulus = ByteArray(words * 4).also { b.get(it) }.reversedArray()
            b.position(b.position() + words * 4)
            val exponent = b.int
            return KeyFactory.getInstance("RSA")
                .generatePublic(RSAPublicKeySpec(BigInteger(1, modulus), BigInteger.valueOf(exponent.toLong())))
        }
    }
}
