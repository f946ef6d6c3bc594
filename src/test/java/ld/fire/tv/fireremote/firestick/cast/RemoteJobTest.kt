package ld.fire.tv.fireremote.firestick.cast

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.google.gson.Gson
import http.HttpClient
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.FireTvStandIn

/** Remote tab keys reach a TV paired as the connect screen pairs it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RemoteJobTest {
    private val tv = FireTvStandIn("TV", listOf(FireTvStandIn.App("com.example.video", "Video"))).start()

    companion object {
        /** Robolectric keeps the sandbox (Koin, the click clock) between test classes, as one process would not. */
        @JvmStatic
        @BeforeClass
        fun newProcess() {
            stopKoin()
            ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        }
    }

    @After
    fun stop() {
        HttpClient.hostMapper = null
        tv.stop()
    }

    @Test
    fun remoteTabKeysReachTheTv() {
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) {
                8080 -> host to tv.apiPort
                8009 -> host to tv.wakePort
                else -> null
            }
        }
        val main = StartFlow.toMainScreen { }
        // what the connect screen does: PIN shown on the TV, entered, volume check, device set
        val device = FireEcpDevice.createByIp("127.0.0.1")
        device.syncShowPin().close()
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        val check = ConnectActions.scope.launch { ConnectActions.checkVolumeControl(device, false, true, false) }
        while (check.isActive) ScreenHost.idle(100)
        AppAccessor.androidViewModel.setDevice(device)
        main.findViewById<View>(R.id.mainActivityRemote).performClick()
        ScreenHost.idle(1000)

        fun tap(id: Int) {
            main.findViewById<View>(id).performClick()
            ScreenHost.idle(700)
        }
        val ring = main.findViewById<View>(R.id.fragmentRemoteRoundMenuView)
        fun touchRing(key: Int) {
            val view = main.findViewById<View>(key)
            val t = SystemClock.uptimeMillis()
            val x = view.left + view.width / 2f
            val y = view.top + view.height / 2f
            ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            ScreenHost.idle(700)
        }
        tap(R.id.fragmentRemoteHome)
        touchRing(R.id.fragmentRemoteUp)
        touchRing(R.id.fragmentRemoteOK)
        tap(R.id.fragmentRemoteVolAdd)
        tap(R.id.fragmentRemoteVolDel)

        val actions = tv.received.filter { it.startsWith("action:") }
        assertEquals("ring ${ring.width}x${ring.height}", listOf("home", "dpad_up", "select", "volume_up", "volume_down").map { "action:$it" }, actions)
    }
}
