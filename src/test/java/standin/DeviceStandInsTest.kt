package standin

import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import com.google.gson.Gson
import http.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.nio.file.Files

/** The remote API client and the ADB client against the loopback stand-in TV and adbd. */
class DeviceStandInsTest {
    private val tv = FireTvStandIn("TV", listOf(FireTvStandIn.App("com.example.video", "Video")))
    private val keys = Files.createTempDirectory("adb").toFile()
    private val adbd = AdbdStandIn(java.io.File(keys, "trusted"), mutableListOf("com.example.video"))

    @Before
    fun start() {
        tv.start()
        adbd.start()
        HttpClient.hostMapper = { host, port ->
            when {
                host != "127.0.0.1" -> null
                port == 8080 -> host to tv.apiPort
                port == 8009 -> host to tv.wakePort
                port == 5555 -> host to adbd.port
                else -> null
            }
        }
    }

    @After
    fun stop() {
        // hostMapper is set on HttpClient itself, not on an instance, so it is reset here to keep
        // the redirection out of other tests.
        HttpClient.hostMapper = null
        tv.stop()
        adbd.stop()
    }

    @Test
    fun pairsByPinThenSendsKeysTextAndLaunches() {
        val device = FireEcpDevice.createByIp("127.0.0.1")
        device.syncQueryDeviceInfo().close()
        device.syncShowPin().close()
        val wrong = Gson().fromJson(device.syncVerifyPin("x").body!!.string(), BaseResponse::class.java)
        assertEquals("", wrong.description)
        assertEquals(403, device.syncRemoteAction(RemoteAction.Home).code)
        // The PIN is shown again, and the PIN verified next is the one tv.shownPin holds after
        // this call.
        device.syncShowPin().close()
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        assertEquals(200, device.syncCheckVolumeControl().code)
        assertEquals(200, device.syncRemoteAction(RemoteAction.Up).code)
        assertEquals(200, device.syncSendText('h').code)
        assertEquals(200, device.syncLaunchAppId("com.example.video").code)
        assertTrue(tv.received.containsAll(listOf("action:dpad_up", "text:h", "launch:com.example.video")))
    }

    @Test
    fun adbKeepsItsKeyAndRunsShellCommands() {
        val client = AdbDevice.AdbClient(keys, "127.0.0.1", 5555)
        assertTrue(client.connect())
        client.shell("input keyevent 3")
        assertEquals("package:com.example.video", client.shell("pm list packages com.example.video")?.trim())
        client.close()
        // With new keys refused, the reconnect passes only if adbd still accepts the key the first
        // client used.
        adbd.allowNewKeys = false
        assertTrue(AdbDevice.AdbClient(keys, "127.0.0.1", 5555).connect())
        // Exactly one key event is expected, so the package query and the reconnect must have sent
        // none.
        assertEquals(listOf(3), adbd.keyEvents)
    }
}
