package ld.fire.tv.fireremote.firestick.cast.connect

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToFindIpActivity
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToOpenAdbActivity
import best.ldyt.lib.adb.AdbDevice
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireRequestPinErrorDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.AdbdStandIn
import java.io.File
import java.net.ServerSocket

/** The TV's remote API down: the ADB offer, connecting over ADB, keys and launches through it; with ADB down too, the help screens. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdbJobTest {
    private val keys = File.createTempFile("adbd-keys", "")
    private val adbd = AdbdStandIn(keys, mutableListOf("com.amazon.amazonvideo.livingroom"))
    // nothing listens here: whatever is mapped to it is down
    private val down = ServerSocket(0).use { it.localPort }

    /**
     * The app's statics are reset before each test, since the sandbox would otherwise carry Koin,
     * the view model and the scanner over from an earlier test.
     */
    @Before
    fun start() = ConnectJobTest.newProcess()

    @After
    fun stop() {
        ConnectJobTest.endProcess()
        // The mapper is static, so it is cleared here or the next test class would still have its
        // traffic redirected.
        HttpClient.hostMapper = null
        adbd.stop()
    }

    /**
     * This polls every 200 ms of looper and real time until done() holds or millis runs out, so
     * 8000 means at most 40 rounds. A timeout does not fail the test; the caller's assertion after
     * it does.
     */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /** The TV at 127.0.0.1: its remote API (8080, 8009) down, its adbd (5555) at [adb]. */
    private fun tvPorts(adb: Int) {
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) {
                5555 -> host to adb
                8080, 8009 -> host to down
                else -> null
            }
        }
    }

    /** From the Remote tab: add the TV by IP; the remote API fails and the ADB offer shows. */
    private fun addByIpAndFail(main: Activity, connect: ConnectDeviceActivity? = null): Pair<ConnectDeviceActivity, FireRequestPinErrorDialog> {
        // A connect screen passed in is reused for a second attempt, so the Remote tab is only
        // navigated on the first attempt.
        val screen = connect ?: run {
            main.findViewById<View>(R.id.mainActivityRemote)!!.performClick()
            ScreenHost.idle(1000)
            main.findViewById<View>(R.id.fragmentRemoteConnect)!!.performClick()
            // follow picks up the activity that the Connect tap started, because Robolectric does
            // not launch it by itself.
            ScreenHost.follow(main, millis = 1000)!!.get() as ConnectDeviceActivity
        }
        screen.findViewById<View>(R.id.addDeviceWithIp)!!.performClick()
        ScreenHost.idle(700)
        val ipDialog = ShadowDialog.getLatestDialog()
        ipDialog.findViewById<EditText>(R.id.edit)!!.setText("127.0.0.1")
        ipDialog.findViewById<View>(R.id.sure)!!.performClick()
        // The IP is checked against the remote API on a background job, so the offer dialog
        // appears only after a wait.
        waitFor { ShadowDialog.getLatestDialog() is FireRequestPinErrorDialog }
        val offer = ShadowDialog.getLatestDialog() as? FireRequestPinErrorDialog
        assertTrue("no ADB offer after the remote API failed", offer?.isShowing == true)
        return screen to offer!!
    }

    /**
     * The 700 ms idle lets the tap's dialog changes or activity start settle before the caller
     * looks.
     */
    private fun tapDialog(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<View>(id)!!.performClick()
        ScreenHost.idle(700)
    }

    @Test
    fun remoteApiDownConnectsOverAdbThenKeysAndLaunchesGoOverAdb() {
        adbd.start()
        tvPorts(adbd.port)
        val main = StartFlow.toMainScreen { }
        val (connect, offer) = addByIpAndFail(main)
        tapDialog(offer, R.id.viaADB)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue("the ADB loading dialog", loading is FireAdbConnectLoadingDialog && loading.isShowing)
        // The 15 s wait covers the ADB handshake, which runs on IO in real time.
        waitFor(15000) { AppAccessor.androidViewModel.device.value is AdbDevice }
        val device = AppAccessor.androidViewModel.device.value
        assertTrue("not connected over ADB: adbd ran ${adbd.commands}", device is AdbDevice)
        assertTrue(!loading.isShowing)
        waitFor(3000) { connect.isFinishing }
        assertTrue(connect.isFinishing)
        // the TV trusts the key pair kept in the app's storage
        val publicKey = File(main.filesDir, "adb/adbkey.pub").readText().substringBefore(' ').trim()
        // Exactly one key is trusted and it is the app's own, so the app generated and stored a
        // single key pair for the connection.
        assertEquals(listOf(publicKey), keys.readLines().filter { it.isNotBlank() })

        main.findViewById<View>(R.id.mainActivityRemote)!!.performClick()
        ScreenHost.idle(1000)
        // The Home button is the first of the three keys expected below.
        main.findViewById<View>(R.id.fragmentRemoteHome)!!.performClick()
        ScreenHost.idle(700)
        val ring = main.findViewById<View>(R.id.fragmentRemoteRoundMenuView)
        for (key in listOf(R.id.fragmentRemoteUp, R.id.fragmentRemoteOK)) {
            val view = main.findViewById<View>(key)
            val t = SystemClock.uptimeMillis()
            // The coordinates are the key's centre in its parent's coordinates. They hit the
            // ring's touch area only while the keys sit directly inside the ring view.
            val x = view.left + view.width / 2f
            val y = view.top + view.height / 2f
            // The touches go to the ring rather than through performClick because the ring decides
            // the pressed key from the touch position.
            ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            ScreenHost.idle(700)
        }
        waitFor(3000) { adbd.keyEvents.size >= 3 }
        // One key event is expected per tap, in tap order: Home, then Up, then OK.
        assertEquals("adbd ran ${adbd.commands}", listOf(3, 19, 23), adbd.keyEvents.toList())

        // the Channel tab lists the ADB channels; tapping one launches it on the TV
        main.findViewById<View>(R.id.mainActivityChannel)!!.performClick()
        ScreenHost.idle(1500)
        val apps = main.findViewById<RecyclerView>(R.id.fragmentChannelRecycler)
        waitFor(3000) { apps.isShown && apps.childCount > 0 }
        apps.getChildAt(0).performClick()
        waitFor(5000) { adbd.launched.isNotEmpty() }
        assertEquals(listOf("com.amazon.amazonvideo.livingroom"), adbd.launched.toList())
    }

    @Test
    fun bothDownTheAdbTryEndsInFailureAndTheHelpScreensPlayTheirVideos() {
        // Here 5555 also maps to the dead port, so both the remote API and ADB fail.
        tvPorts(down)
        val main = StartFlow.toMainScreen { }
        val (connect, offer) = addByIpAndFail(main)
        tapDialog(offer, R.id.viaADB)
        val loading = ShadowDialog.getLatestDialog() as FireAdbConnectLoadingDialog
        // The retry view exists from the start but stays hidden while the connection attempt runs.
        val retry = loading.findViewById<View>(R.id.retry)!!
        assertTrue("connecting", loading.isShowing && !retry.isShown)
        // the poll of the ADB connection gives up (about 30 s) and offers a retry
        waitFor(40000) { retry.isShown }
        assertTrue("no retry offered", retry.isShown)
        // The help screen is started from the connect activity, not the dialog, so follow reads
        // connect's started intents.
        tapDialog(loading, R.id.openAdb)
        assertPlays(ScreenHost.follow(connect, millis = 1500)!!.get(), HowToOpenAdbActivity::class.java, R.raw.fire_how_to_open_adb)
        // The loading dialog is cancelled so that the second attempt's dialogs are the latest
        // ones.
        tapDialog(loading, R.id.cancel)

        // The same connect screen is reused, and the IP is entered again to bring back the offer
        // dialog.
        val (_, again) = addByIpAndFail(main, connect)
        tapDialog(again, R.id.viaIPFaq)
        assertPlays(ScreenHost.follow(connect, millis = 1500)!!.get(), HowToFindIpActivity::class.java, R.raw.fire_how_to_find_ip)
    }

    /** The help screen opened, its player got the screen's raw clip and was told to play it. */
    private fun assertPlays(screen: Activity, cls: Class<*>, clip: Int) {
        // The exact class is compared, so a subclass of the help screen would fail.
        assertEquals(cls, screen.javaClass)
        val player = screen.findViewById<PlayerView>(R.id.video)!!.player!!
        // The expected URI is the android.resource form built from the package name and the raw
        // resource id.
        assertEquals("android.resource://${screen.packageName}/$clip", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue("told to play", player.playWhenReady)
    }
}
