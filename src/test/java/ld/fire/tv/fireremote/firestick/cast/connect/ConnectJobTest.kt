package ld.fire.tv.fireremote.firestick.cast.connect

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.SsdpDiscoveryService
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import org.koin.core.context.stopKoin
import standin.FireTvStandIn

/** Connect screen from the Remote tab: add the stand-in TV by IP or pick it from the TVs found, pair by PIN; the states; a restart. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class ConnectJobTest {
    private val tv = FireTvStandIn("TV", emptyList())

    companion object {
        /**
         * A new process: the sandbox keeps the app's statics (Koin, the view model, the scanner, the tap clock)
         * between tests, as one process would not. The UPnP search needs the LAN, so its service does not bind
         * here, and unbinding calls nothing back, as on Android.
         */
        fun newProcess() {
            stopKoin()
            // The debouncer's static last-tap time is set back to 0, so the first tap of a test is
            // not measured against the previous test's last tap and dropped.
            ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
            // discovery and viewModel are set to null so that the app builds them again on its
            // next start.
            FireTVApplication.discovery = null
            FireTVApplication.viewModel = null
            val app = RuntimeEnvironment.getApplication()
            // The service stays unbindable because the UPnP search needs the LAN, and this leaves
            // the app relying on the mDNS path that announceTv fakes.
            shadowOf(app).declareComponentUnbindable(ComponentName(app, SsdpDiscoveryService::class.java))
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        }

        /** Ends the test's process: its scan stops and nothing of it is left for the next test. */
        fun endProcess() {
            // The scan is stopped before the idle, so its pending jobs can finish inside this
            // test.
            FireTVApplication.discovery?.stopScan()
            ScreenHost.idle(1000)
            FireTVApplication.discovery = null
            FireTVApplication.viewModel = null
            // Koin is stopped last, after the scan has wound down, because the scan's jobs may
            // still resolve dependencies from it.
            stopKoin()
        }
    }

    @Before
    fun start() {
        newProcess()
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
        endProcess()
        HttpClient.hostMapper = null
        tv.stop()
    }

    /** Waits up to [millis] for [done], letting the main looper and IO jobs run. */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /** The phone's network: Wi-Fi, or (false) a mobile network only, as the system reports it to its listeners. */
    private fun wifi(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This requires the shadow to report an active network, and the !! throws if there is
        // none.
        val net = cm.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // The transport reported by the capabilities is either Wi-Fi or cellular, never both.
        shadowOf(caps).addTransportType(if (on) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(net, caps)
        // The registered listeners are called here by hand, after the capabilities are set, so
        // that any listener reading them sees the new transport.
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(net) else it.onLost(net) }
    }

    /** The stand-in TV answers the app's mDNS browse for the WhisperPlay service (TXT n = name, u = uuid). */
    private fun announceTv() {
        val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java))
        val type = "_amzn-wplay._tcp"
        // The wait lasts until the app has started its browse. Before that there are no listeners
        // and the announcement would be lost.
        waitFor { !nsd.getDiscoveryListeners(type).isNullOrEmpty() }
        val found = NsdServiceInfo().apply { serviceName = "Living room"; serviceType = type }
        nsd.getDiscoveryListeners(type)?.forEach { it.onServiceFound(found) }
        // Resolve listeners exist only if the app asked to resolve the found service after
        // onServiceFound. If it did not, nothing is resolved and the TV is not listed.
        nsd.getResolveListeners(found)?.forEach {
            it.onServiceResolved(NsdServiceInfo().apply {
                serviceName = found.serviceName; serviceType = type
                host = InetAddress.getByName("127.0.0.1"); port = 55442
                setAttribute("n", "Living room"); setAttribute("u", "standin-uuid")
            })
        }
        // The short idle lets the app post the resolved TV to its list.
        ScreenHost.idle(300)
    }

    private fun openConnectScreen(main: Activity): ConnectDeviceActivity {
        main.findViewById<View>(R.id.mainActivityRemote)!!.performClick()
        ScreenHost.idle(1000)
        main.findViewById<View>(R.id.fragmentRemoteConnect)!!.performClick()
        return ScreenHost.follow(main, millis = 1000)!!.get() as ConnectDeviceActivity
    }

    private fun enterPin(connect: ConnectDeviceActivity, pin: String) {
        // The PIN dialog must already be showing, and the !! throws if the app has not created it.
        val dialog = connect.pinDialog!!
        dialog.findViewById<EditText>(R.id.commonDialogEditText)!!.setText(pin)
        // The idle between typing and tapping lets the dialog react to the text before the confirm
        // tap.
        ScreenHost.idle(700)
        dialog.findViewById<View>(R.id.commonDialogSure)!!.performClick()
    }

    @Test
    fun addByIpWrongPinThenRightPinConnects() {
        val main = StartFlow.toMainScreen { }
        val connect = openConnectScreen(main)

        connect.findViewById<View>(R.id.addDeviceWithIp)!!.performClick()
        ScreenHost.idle(700)
        val ipDialog = ShadowDialog.getLatestDialog()
        ipDialog.findViewById<EditText>(R.id.edit)!!.setText("127.0.0.1")
        ipDialog.findViewById<View>(R.id.sure)!!.performClick()
        waitFor { connect.pinDialog?.isShowing == true && tv.shownPin != null }
        val firstPin = tv.shownPin
        enterPin(connect, "0")
        // a wrong PIN: the TV shows a new one and the (new) PIN dialog shows the error
        waitFor { tv.shownPin != firstPin && connect.pinDialog?.isShowing == true }
        ScreenHost.idle(1000)
        val retry = connect.pinDialog!!
        // The retry dialog is a new instance, so it is read afresh from connect.pinDialog rather
        // than kept from the first dialog.
        assertTrue("wrong PIN shows an error", retry.findViewById<View>(R.id.commonDialogErrText)!!.isShown)

        val rightPin = tv.shownPin!!
        enterPin(connect, rightPin)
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
        // The selected state of the connect point marks the connected look.
        assertTrue(main.findViewById<View>(R.id.fire_tv_remote_connect_point)!!.isSelected)
    }

    @Test
    fun foundTvPairsWithAutoConnectAndAfterARestartReconnectsWithTheSavedToken() {
        // Wi-Fi is reported before the main screen starts, so the screen begins with a network and
        // scans.
        wifi(true)
        val main = StartFlow.toMainScreen { }
        val connect = openConnectScreen(main)
        announceTv()
        val recycler = connect.findViewById<RecyclerView>(R.id.connectDeviceRecycler)!!
        waitFor { recycler.isShown && recycler.childCount == 1 }
        val row = recycler.getChildAt(0) ?: error("not listed; found ${AppAccessor.androidViewModel.deviceList.value}, shown ${connect.adapter.itemCount}")
        assertEquals("Living room", row.findViewById<TextView>(R.id.itemConnectDeviceName)!!.text.toString())
        row.performClick()
        ScreenHost.idle(700)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Connect to Living room?", ask.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        // Auto-connect is turned on, which is what lets the app reconnect by itself after the
        // restart below.
        ask.findViewById<View>(R.id.autoConnectSwitch)!!.performClick()
        ask.findViewById<View>(R.id.dialogSure)!!.performClick()
        waitFor { connect.pinDialog?.isShowing == true && tv.shownPin != null }
        enterPin(connect, tv.shownPin!!)
        waitFor { AppAccessor.androidViewModel.device.value != null }
        val token = (AppAccessor.androidViewModel.device.value as FireEcpDevice).token
        assertTrue(token.isNotEmpty())

        // a new process: the app's statics, listeners and Koin start afresh, its stored preferences stay
        val before = tv.received.size
        endProcess()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The old process's network listeners are unregistered, so the wifi(true) below reaches
        // only the new process's listeners.
        shadowOf(cm).networkCallbacks.toList().forEach(cm::unregisterNetworkCallback)
        newProcess()
        // onCreate runs again on the same Application object, while stored preferences, and with
        // them the saved token, persist.
        RuntimeEnvironment.getApplication().onCreate()
        val again = StartFlow.toMainScreen { }
        // Wi-Fi is reported only after the new main screen starts, so the listeners it registered
        // hear it.
        wifi(true)
        announceTv()
        waitFor(10000) { AppAccessor.androidViewModel.device.value != null }
        val device = AppAccessor.androidViewModel.device.value as? FireEcpDevice
        assertNotNull("not reconnected; the TV got ${tv.received.drop(before)}", device)
        assertEquals(token, device!!.token)
        // No pin/ request since the restart shows that the saved token was reused without pairing
        // again.
        assertTrue("no PIN asked again", tv.received.drop(before).none { it.startsWith("pin/") })
        again.findViewById<View>(R.id.mainActivityRemote)!!.performClick()
        ScreenHost.idle(1000)
        assertEquals("Living room", again.findViewById<TextView>(R.id.fragmentRemoteConnect)!!.text.toString())
    }

    @Test
    fun connectScreenSearchesShowsNoTvRefreshesToTheFoundTvAndShowsWifiLost() {
        wifi(true)
        val connect = openConnectScreen(StartFlow.toMainScreen { })
        fun shown(id: Int) = connect.findViewById<View>(id)!!.isShown
        // The screen starts in the searching view as soon as it opens with Wi-Fi on.
        assertTrue("searching", shown(R.id.layout_connect_search))
        // the scan window (5 s) ends with nothing found
        waitFor { shown(R.id.layout_connect_no_device) }
        assertTrue(shown(R.id.layout_connect_no_device))
        // pull to refresh: searching again, and the TV answers this time
        (connect.findViewById<View>(R.id.connectDeviceRefresh) as com.scwang.smart.refresh.layout.api.RefreshLayout).autoRefresh()
        // The two-second wait bounds how soon the search view comes back after the refresh.
        waitFor(2000) { shown(R.id.layout_connect_search) }
        assertTrue("searching again", shown(R.id.layout_connect_search))
        announceTv()
        waitFor { shown(R.id.layout_connect_device) }
        assertTrue("the found TV is listed", shown(R.id.layout_connect_device))
        // the Wi-Fi goes: the no-Wi-Fi view, whose button opens the system's Wi-Fi settings
        wifi(false)
        waitFor { shown(R.id.layout_connect_no_wifi) }
        assertTrue(shown(R.id.layout_connect_no_wifi) && !shown(R.id.layout_connect_device))
        connect.findViewById<View>(R.id.connectNoWifiGoSetting)!!.performClick()
        // nextStartedActivity takes the intent from the shadow's queue, so it shows the button
        // tried to open the Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(connect).nextStartedActivity.action)
    }
}
