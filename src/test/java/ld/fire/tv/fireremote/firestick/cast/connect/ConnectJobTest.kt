package ld.fire.tv.fireremote.firestick.cast.connect

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.koin.core.context.stopKoin
import standin.FireTvStandIn

/** Connect screen from the Remote tab: add the stand-in TV by IP, a wrong PIN, then the right one. */
// the app starts Koin in onCreate; a test before this one in the same JVM left it started
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class ConnectJobTest {
    private val tv = FireTvStandIn("TV", emptyList())

    @Before
    fun start() {
        stopKoin()
        // a new process: no view model of an earlier test (still observed by its screens) is shared
        ld.fire.tv.fireremote.firestick.cast.FireTVApplication.viewModel = null
        // the tap debouncer's last tap time outlives an earlier test's clock
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        tv.start()
        HttpClient.hostMapper = { host, port ->
            when {
                host != "127.0.0.1" -> null
                port == 8080 -> host to tv.apiPort
                port == 8009 -> host to tv.wakePort
                else -> null
            }
        }
    }

    @After
    fun stop() {
        HttpClient.hostMapper = null
        tv.stop()
        stopKoin()
    }

    /** Waits up to [millis] for [done], letting the main looper and IO jobs run. */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    @Test
    fun addByIpWrongPinThenRightPinConnects() {
        val main = StartFlow.toMainScreen { }
        main.findViewById<View>(R.id.mainActivityRemote)!!.performClick()
        ScreenHost.idle(1000)
        main.findViewById<View>(R.id.fragmentRemoteConnect)!!.performClick()
        val connect = ScreenHost.follow(main, millis = 1000)!!.get() as ConnectDeviceActivity

        connect.findViewById<View>(R.id.addDeviceWithIp)!!.performClick()
        ScreenHost.idle(700)
        val ipDialog = ShadowDialog.getLatestDialog()
        ipDialog.findViewById<EditText>(R.id.edit)!!.setText("127.0.0.1")
        ipDialog.findViewById<View>(R.id.sure)!!.performClick()
        waitFor { connect.pinDialog?.isShowing == true && tv.shownPin != null }
        val pinDialog = connect.pinDialog!!

        pinDialog.findViewById<EditText>(R.id.commonDialogEditText)!!.setText("0")
        ScreenHost.idle(700)
        val firstPin = tv.shownPin
        pinDialog.findViewById<View>(R.id.commonDialogSure)!!.performClick()
        // a wrong PIN: the TV shows a new one and the (new) PIN dialog shows the error
        waitFor { tv.shownPin != firstPin && connect.pinDialog?.isShowing == true }
        ScreenHost.idle(1000)
        val retry = connect.pinDialog!!
        assertTrue("wrong PIN shows an error", retry.findViewById<View>(R.id.commonDialogErrText)!!.isShown)

        val rightPin = tv.shownPin!!
        retry.findViewById<EditText>(R.id.commonDialogEditText)!!.setText(rightPin)
        ScreenHost.idle(700)
        retry.findViewById<View>(R.id.commonDialogSure)!!.performClick()
        val device = AppAccessor.androidViewModel.device
        waitFor { device.value != null }
        val connected = device.value as? FireEcpDevice
        assertNotNull("no device set; the TV got ${tv.received}", connected)
        assertEquals("127.0.0.1", connected!!.host)
        assertTrue(connected.token.isNotEmpty())
        assertTrue(tv.received.containsAll(listOf("pin/verify:0", "pin/verify:$rightPin")))
        // the connect screen closes and the Remote tab's title shows the TV
        waitFor(3000) { connect.isFinishing }
        assertTrue(connect.isFinishing)
        assertEquals(connected.name, main.findViewById<TextView>(R.id.fragmentRemoteConnect)!!.text.toString())
        assertTrue(main.findViewById<View>(R.id.fire_tv_remote_connect_point)!!.isSelected)
    }
}
