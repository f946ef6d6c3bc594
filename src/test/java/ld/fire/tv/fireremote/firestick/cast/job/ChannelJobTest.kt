package ld.fire.tv.fireremote.firestick.cast.job

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.fire.tv.fireremote.firestick.cast.ui.adapter.ChannelAdapter
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.google.gson.Gson
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.AdbdStandIn
import standin.FireTvStandIn
import java.util.concurrent.CopyOnWriteArrayList

/** Channel tab: the stand-in TV's apps listed, searched, favoured (kept by the screen's store) and launched. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class ChannelJobTest {
    /**
     * adbd starts with one installed package; the ADB test expects it to be listed first and to be
     * the one launched.
     */
    private val adbd = AdbdStandIn(packages = CopyOnWriteArrayList(listOf("com.amazon.amazonvideo.livingroom"))).start()
    /**
     * Three apps in this order; before anything is favoured, the tab must list them in exactly
     * this order.
     */
    private val tv = FireTvStandIn("TV", listOf(
        FireTvStandIn.App("com.example.video", "Video"),
        FireTvStandIn.App("com.example.music", "Music"),
        FireTvStandIn.App("com.example.news", "News"),
    )).start()

    @Before
    fun newProcess() {
        // Drops any Koin context left by an earlier test so the activity started by StartFlow
        // builds a fresh one.
        stopKoin()
        newAppState()
        // The debouncer keeps its last click time in a static, so without zeroing it the first
        // performClick of this test could be dropped as too close to a click from an earlier test.
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Only loopback is rerouted: API port 8080 goes to tv.apiPort, 8009 to tv.wakePort and
        // 5555 to adbd.port; any other host or port yields null.
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) {
                8080 -> host to tv.apiPort
                8009 -> host to tv.wakePort
                5555 -> host to adbd.port
                else -> null
            }
        }
    }

    @After
    fun stop() {
        // the next test class finds the app's view model as a fresh start leaves it: no device, not pro
        AppAccessor.androidViewModel.setDevice(null)
        AppAccessor.androidViewModel.setUserPro(false)
        // Runs the work posted by the two resets above before the servers close.
        ScreenHost.idle(100)
        HttpClient.hostMapper = null
        tv.stop()
        adbd.stop()
        stopKoin()
    }

    /** As in a new process: the app's companion holds no view model (device, pro state) or scanner of an earlier run. */
    private fun newAppState() {
        FireTVApplication.viewModel = null
        FireTVApplication.discovery = null
    }

    /**
     * Polls done once per 200 ms of idled looper time, up to millis (the 8000 default gives 40
     * rounds); on timeout it just returns, so the assertion that follows each call reports the
     * failure.
     */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /** Pairs with the stand-in TV as the connect screen does and makes it the current device. */
    private fun connect() {
        val device = FireEcpDevice.createByIp("127.0.0.1")
        // Makes tv show a PIN; the response is closed because only the PIN tv now holds is needed.
        device.syncShowPin().close()
        // Verifying tv.shownPin returns a JSON BaseResponse whose description becomes the device
        // token.
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        AppAccessor.androidViewModel.setDevice(device)
    }

    /**
     * Taps the channel tab and idles 1.5 s so the fragment is attached before its recycler is
     * looked up.
     */
    private fun FireTVMainActivity.channelTab(): RecyclerView {
        findViewById<View>(R.id.mainActivityChannel).performClick()
        ScreenHost.idle(1500)
        return findViewById(R.id.fragmentChannelRecycler)
    }

    private fun RecyclerView.row(position: Int): View {
        // Forces a measure and layout at 1080 by 1920 so view holders exist for the current data;
        // otherwise findViewHolderForAdapterPosition can return null and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the private list field, declared on ChannelAdapter's superclass, by reflection and
     * maps each AppInfo to its appId, giving the order actually bound.
     */
    private fun RecyclerView.shownIds(): List<String> = (adapter as ChannelAdapter).let { a ->
        val list = a.javaClass.superclass.getDeclaredField("list").apply { isAccessible = true }.get(a) as List<*>
        list.map { (it as app.dlna.AppInfo).appId }
    }

    @Test
    fun appsListedSearchedFavouredAndLaunched() {
        val main = StartFlow.toMainScreen { }
        connect()
        val recycler = main.channelTab()
        // Waits until all three of tv's apps are in the adapter.
        waitFor { recycler.adapter?.itemCount == 3 }
        assertEquals(listOf("com.example.video", "com.example.music", "com.example.news"), recycler.shownIds())

        val search = main.findViewById<EditText>(R.id.fragmentChannelSearchEdit)
        // Typing mus leaves only Music, the one name that contains it.
        search.setText("mus")
        ScreenHost.idle(500)
        assertEquals(listOf("com.example.music"), recycler.shownIds())
        // Music is favoured while the list is filtered; once the search is cleared, favourites
        // come first and the rest keep tv's order: music, video, news.
        recycler.row(0).findViewById<View>(R.id.favourite).performClick()
        ScreenHost.idle(500)
        search.setText("")
        ScreenHost.idle(500)
        assertEquals(listOf("com.example.music", "com.example.video", "com.example.news"), recycler.shownIds())

        // Tapping the first row launches Music; tv records each launch as launch: followed by the
        // app id.
        recycler.row(0).performClick()
        waitFor { tv.received.any { it.startsWith("launch:") } }
        assertEquals(listOf("launch:com.example.music"), tv.received.filter { it.startsWith("launch:") })

        // a new main screen, with a new view model for the tab, reads the favourite back from the tab's store
        val again = Robolectric.buildActivity(FireTVMainActivity::class.java).setup().get()
        ScreenHost.idle(1000)
        val recycler2 = again.channelTab()
        waitFor { recycler2.adapter?.itemCount == 3 }
        assertEquals("com.example.music", recycler2.shownIds().first())
        // The favourite view's selected state shows that the star was read back, not only the
        // order.
        assertTrue(recycler2.row(0).findViewById<View>(R.id.favourite).isSelected)
    }

    @Test
    fun noDeviceThenNoChannelStates() {
        // With no apps on tv, a connected device must lead to the empty-channel state instead of a
        // list.
        tv.apps.clear()
        val main = StartFlow.toMainScreen { }
        main.channelTab()
        val noDevice = main.findViewById<View>(R.id.noDevice)
        val noChannel = main.findViewById<View>(R.id.no_channel)
        // Before any device is set, only the no-device view shows.
        assertTrue(noDevice.isShown && !noChannel.isShown)
        main.findViewById<View>(R.id.no_device_connect).performClick()
        ScreenHost.idle(500)
        // Only the simple class name of the started activity is compared.
        assertEquals("ConnectDeviceActivity", shadowOf(main).nextStartedActivity.component!!.className.substringAfterLast('.'))

        connect()
        // Connecting switches the tab from the no-device view to the no-channel view.
        waitFor { noChannel.isShown }
        assertTrue(!noDevice.isShown && noChannel.isShown)
    }

    @Test
    fun overAdbTheTabListsTheDefaultAppsAndLaunchesOne() {
        val main = StartFlow.toMainScreen { }
        // Connects over ADB to loopback port 5555, which hostMapper sends to adbd.
        val device = AdbDevice(main, "127.0.0.1", 5555, "TV", "adb-127.0.0.1")
        assertTrue(device.connect())
        AppAccessor.androidViewModel.setDevice(device)
        val recycler = main.channelTab()
        // The size of the ADB default list is not fixed here; only its first entry is checked.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals("com.amazon.amazonvideo.livingroom", recycler.shownIds().first())
        recycler.row(0).performClick()
        waitFor { adbd.launched.isNotEmpty() }
        // adbd records each launched package, and exactly one launch is expected.
        assertEquals(listOf("com.amazon.amazonvideo.livingroom"), adbd.launched)
    }
}
