/*
 * Runs screen mirroring from the Cast tab to a local receiver server (receiver), and checks that
 * the Miracast guide hands off to the system cast settings. The mirror test sets up Wi-Fi with the
 * host's LAN address, passes the receiver in through discovery, connects and starts mirroring at
 * medium quality. It then answers the capture consent with a proxied IMediaProjection, starts
 * MirrorService by hand, pushes frames straight into the module's per-frame step and reads them
 * back as MJPEG over HTTP. Finally it checks that high quality opens the paywall for a non-pro
 * user and that Stop closes both the server and the receiver's page. Native graphics mode supplies
 * the real bitmaps the JPEG frames need.
 */
package ld.fire.tv.fireremote.firestick.cast.job

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.nsd.NsdServiceInfo
import android.os.Binder
import android.os.Bundle
import android.view.View
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.drarovex.mirror.MirrorService
import com.drarovex.mirror.internal.MirrorActions
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.StreamViewModel
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.NsdDiscoveryListener
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.FireTVMirrorCastActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.receiver.ReceiverStandIn
import java.io.DataInputStream
import java.lang.reflect.Proxy
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.URL
import kotlin.concurrent.thread

/** Screen mirroring from the Cast tab to the stand-in receiver, and the Miracast guide. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps and JPEG encoding
@RunWith(RobolectricTestRunner::class)
class MirrorJobTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own running receiver,
     * which stop closes.
     */
    private val receiver = ReceiverStandIn().startServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        stopKoin()
        // Zeroes the debouncer's static last click time so this test's first taps are not
        // swallowed.
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    @After
    fun stop() {
        receiver.stop()
        stopKoin()
    }

    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    @Test
    fun mirrorsAtMediumHighIsPaywalledAndStopEndsIt() {
        // Called before StartFlow so the network state is already in place when the main screen
        // starts.
        onWifi(app)
        // Granted up front so starting the mirror needs no notification permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = StartFlow.toMainScreen { }
        // the connected TV and its receiver app, as discovery hands them over and the cast job connects
        val tv = AppAccessor.androidViewModel
        tv.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        // Resolving an NSD service of type _ldythttp._tcp at loopback and receiver.port is how
        // discovery hands the receiver to the view model's receiver value.
        NsdDiscoveryListener(AppAccessor.discovery).onServiceResolved(NsdServiceInfo().apply {
            serviceName = "receiver"; serviceType = "_ldythttp._tcp"; host = InetAddress.getLoopbackAddress(); port = receiver.port
        })
        waitFor { tv.receiver.value != null }
        // connect runs on its own thread and is joined before the taps; its callback ignores the
        // outcome, which the later waits check instead.
        thread { tv.receiver.value!!.connect(object : app.dlna.ResultCallback {
            override fun success(msg: Any?) {}
            override fun error(code: Int?, msg: String?) {}
        }) }.join()

        main.findViewById<View>(R.id.mainActivityCast).performClick()
        ScreenHost.idle(1500)
        main.findViewById<View>(R.id.fragmentCastMirror).performClick()
        // The screen the mirror tile opens must be MirrorActivity2, or the cast throws.
        val mirror = ScreenHost.follow(main, millis = 1500)!!.get() as MirrorActivity2
        // StreamViewModel is taken from Koin's global context to read the stream address, the
        // quality and the client counts.
        val stream = GlobalContext.get().get<StreamViewModel>()
        mirror.findViewById<View>(R.id.mirrorActivityQualityMediumBack).performClick()
        mirror.findViewById<View>(R.id.mirrorActivityStartMirror).performClick()

        // the receiver is told the phone's stream address, then screen capture is asked
        waitFor { receiver.mirrorAddress != null && shadowOf(mirror).peekNextStartedActivityForResult() != null }
        assertEquals(stream.fullAddress, receiver.mirrorAddress)
        // The port is the text after the last colon of the full address; one ending in :8554 gives
        // 8554.
        val port = stream.fullAddress.substringAfterLast(':').toInt()
        val ask = shadowOf(mirror).nextStartedActivityForResult.intent
        // Answering RESULT_OK with consent() acts as the user accepting screen capture.
        shadowOf(mirror).receiveResult(ask, Activity.RESULT_OK, consent())
        // the foreground service the module starts runs, and the projection's virtual display comes up
        var service: Intent? = null
        // Drains the started services until MirrorService appears; any other service started
        // meanwhile is skipped.
        waitFor { service = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component!!.className == MirrorService::class.java.name }; service != null }
        // Robolectric only records started services and does not run them, so the service is
        // created and given a start command here.
        Robolectric.buildService(MirrorService::class.java, service!!).create().startCommand(0, 1)
        waitFor { stream.isStreaming }
        // the capture's virtual display is up (the projection mirrors the screen into it)
        val displays = (app.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
        assertTrue(displays.any { it.name == "mirror" })
        // Index 1 is the medium option tapped before starting.
        assertEquals("medium", 1, stream.currentQuality())
        assertEquals(mirror.getString(R.string.mirror_stop), mirror.findViewById<android.widget.TextView>(R.id.mirrorActivityStartMirror).text)

        // a client on loopback reads the stream
        val jpegs = mutableListOf<ByteArray>()
        var ended = false
        // Reads the multipart MJPEG stream. For each part it reads header lines up to the blank
        // line after a Content-Length, then exactly that many bytes as one JPEG; end of stream or
        // any error ends the loop and sets ended.
        val client = thread {
            try {
                DataInputStream(URL("http://127.0.0.1:$port/stream.mjpeg").openStream()).use { input ->
                    while (true) {
                        var length = -1
                        while (true) {
                            // A null line means the server closed the stream, and return@use
                            // leaves it.
                            val line = input.readLine() ?: return@use
                            if (line.startsWith("Content-Length:")) length = line.substringAfter(':').trim().toInt()
                            // A blank line ends the headers only after a length has been seen, so
                            // the blank lines between parts are passed over.
                            if (line.isEmpty() && length >= 0) break
                        }
                        jpegs += ByteArray(length).also { input.readFully(it) }
                    }
                }
            } catch (e: Exception) { }
            ended = true
        }
        // Robolectric renders nothing into a virtual display (an ImageReader there yields no image), so the
        // phone's screen enters the capture path at its per-frame step, after the pixel read-out
        val capture = stream.mjpegStreamingModule.javaClass.getDeclaredField("actions")
            .apply { isAccessible = true }.get(stream.mjpegStreamingModule) as MirrorActions
        val root = mirror.window.decorView
        // Each round draws the mirror's decor view into a fresh ARGB bitmap of the same size and
        // hands it to onFrame, until the client has read two JPEGs or 8 s have passed.
        waitFor { capture.onFrame(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }); jpegs.size >= 2 }
        assertTrue("frames read: ${jpegs.size}", jpegs.size >= 2)
        // Every frame must start with the two bytes that open a JPEG.
        jpegs.forEach { assertTrue(it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte()) }
        // The client count may lag the first frames, so it is awaited separately.
        waitFor { stream._clients == 1 }
        assertEquals(1, stream._clients)
        assertEquals(1, stream.mjpegStreamingModule.mjpegStateFlow.value.clients.size)

        // high quality while mirroring, as a non-pro user: the paywall opens and the quality stays
        mirror.findViewById<View>(R.id.mirrorActivityQualityHighBack).performClick()
        ScreenHost.idle(500)
        // The paywall is started for a result, and its class name must contain Subscribe.
        val paywall = shadowOf(mirror).nextStartedActivityForResult.intent
        assertTrue(paywall.component!!.className, paywall.component!!.className.contains("Subscribe"))
        // The quality is still 1: a non-pro user stays on medium.
        assertEquals(1, stream.currentQuality())

        // Stop: the server closes (the client's stream ends) and the receiver's page is closed
        mirror.findViewById<View>(R.id.mirrorActivityStartMirror).performClick()
        // Stop has three effects, awaited together: the receiver's address is cleared, the client
        // loop has ended and streaming is off.
        waitFor { receiver.mirrorAddress == null && ended && !stream.isStreaming }
        client.join(2000)
        assertEquals(null, receiver.mirrorAddress)
        assertTrue(ended)
        // A new connection to the old port must fail, which shows the server socket is closed.
        assertFalse(runCatching { Socket("127.0.0.1", port).close() }.isSuccess)
        assertEquals(mirror.getString(R.string.mirror_start), mirror.findViewById<android.widget.TextView>(R.id.mirrorActivityStartMirror).text)
    }

    @Test
    fun miracastGuideOpensTheCastSettings() {
        // Registers a settings cast screen so that an intent for CAST_SETTINGS resolves in the
        // package manager.
        val settings = ComponentName("com.android.settings", "com.android.settings.CastSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings, IntentFilter("android.settings.CAST_SETTINGS").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val main = StartFlow.toMainScreen { }
        // nothing in the app opens the guide; it is declared in the manifest, so it is started as declared
        val guide = ScreenHost.start(FireTVMirrorCastActivity::class.java, Intent(main, FireTVMirrorCastActivity::class.java), 500).get()
        guide.findViewById<View>(R.id.mirrorActivityStartMirror).performClick()
        ScreenHost.idle(500)
        // The guide's start button sends the CAST_SETTINGS action.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(guide).nextStartedActivity.action)
    }

    /** The consent result as the system hands it back: it carries the projection's binder. */
    private fun consent(): Intent {
        // A dynamic proxy implements IMediaProjection: asBinder returns the binder field, the
        // validity checks return true, applyVirtualDisplayFlags returns its flags unchanged,
        // getTaskId returns -1 and every other method returns null.
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { p, m, args ->
            when (m.name) {
                "asBinder" -> binder
                "isValid", "canProjectVideo" -> true
                "applyVirtualDisplayFlags" -> args[0]
                "getTaskId" -> -1
                else -> null
            }
        }
        // The binder answers queryLocalInterface with the proxy, so turning it back into an
        // IMediaProjection yields the proxy without any IPC. It is assigned after the proxy is
        // built, which works because the proxy reads the field only when asBinder is called.
        binder = object : Binder() { override fun queryLocalInterface(d: String) = projection as IMediaProjection }
        // The binder is placed under the extra key the system uses for a projection consent
        // result.
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder) })
    }
    /**
     * Holds the binder between consent() and the proxy's later asBinder calls.
     */
    private var binder: Binder? = null

    /** The device is on Wi-Fi with this host's LAN address, so the receiver can reach the phone's server. */
    private fun onWifi(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The test fails here if no active network is reported.
        val net = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(net, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // Takes the first IPv4 address on any interface that is up and not loopback on the machine
        // running the test; first throws if there is none.
        val lan = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.first { it is Inet4Address }
        // The (InetAddress, Int) constructor is reached by reflection, with prefix length 24.
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java,
            ClassParameter.from(InetAddress::class.java, lan), ClassParameter.from(Int::class.java, 24))
        shadowOf(cm).setLinkProperties(net, LinkProperties().also {
            // addLinkAddress is likewise called by reflection, putting the LAN address on the
            // active network's link properties.
            ReflectionHelpers.callInstanceMethod<Any>(it, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, address))
        })
    }
}
