package ld.fire.tv.fireremote.firestick.cast.job

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.nsd.NsdServiceInfo
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import http.HttpClient
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.FireTVCastWindowService
import ld.fire.tv.fireremote.firestick.cast.service.NsdDiscoveryListener
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.FireTvStandIn
import standin.SelfSignedTls
import standin.receiver.ReceiverStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL
import kotlin.concurrent.thread

/** Casting the phone's photos and videos to the receiver app on the stand-in TV, from the Cast tab. */
@RunWith(RobolectricTestRunner::class)
class CastJobTest {
    private val receiver = ReceiverStandIn().startServer()
    private val tv = FireTvStandIn("TV", listOf(FireTvStandIn.App("best.ldyt.fire.receiver", "Receiver"))).start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: PhoneMedia
    /** What this test started, ended at its end as the process would end them. */
    private val started = mutableListOf<() -> Unit>()

    @Before
    fun clickClock() {
        // a new process: the click clock and the TV scanner of an earlier test are gone
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        FireTVApplication.discovery = null
    }

    @After
    fun stop() {
        started.forEach { runCatching(it) }
        HttpClient.hostMapper = null
        receiver.stop()
        tv.stop()
        stopKoin()
    }

    companion object {
        /** The sandbox is shared between test classes: an app started by an earlier class leaves Koin running. */
        @BeforeClass @JvmStatic
        fun freshKoin() = stopKoin()
    }

    @Test
    fun castsTwoPhotosAndAVideoWithItsControlsAndTheFloatingWindowEndsIt() {
        val beach = media("images", "beach.jpg", 6000)
        val dune = media("images", "dune.jpg", 7000)
        val clip = media("video", "clip.mp4", 9000)
        // the floating window service as Android binds it for the main screen
        val window = Robolectric.buildService(FireTVCastWindowService::class.java).create().also { started += { it.destroy() } }.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, FireTVCastWindowService::class.java),
            ComponentName(app, FireTVCastWindowService::class.java), window.onBind(Intent()))
        val main = toCastTab()

        // photos: the first tap launches the receiver app (Home, then launch) and casts; next casts the second; stop
        val photos = openTile(main, R.id.fragmentCastPhoto)
        tapItem(photos, 0)
        waitFor { receiver.fetchedBytes.size == 1 }
        assertEquals(listOf("action:home", "launch:best.ldyt.fire.receiver"), tv.received.filter { it.startsWith("action:") || it.startsWith("launch:") })
        tap(photos, R.id.castActivityNextOne)
        waitFor { receiver.fetchedBytes.size == 2 }
        tap(photos, R.id.castActivityStopCast)
        sure()
        waitFor { photos.findViewById<View>(R.id.castActivityStopCast).visibility == View.GONE }
        assertEquals("stop", receiver.actions.last())
        photos.finish()

        // the video: cast, paused and played again from the cast screen
        val videos = openTile(main, R.id.fragmentCastVideo)
        tapItem(videos, 0)
        val playPause = videos.findViewById<ImageView>(R.id.castActivityPlayOrPause)
        waitFor { receiver.fetchedBytes.size == 3 && playPause.isShown && playPause.isEnabled }
        assertEquals(R.mipmap.fire_tv_cast_pause, shadowOf(playPause.drawable).createdFromResId)
        tap(videos, R.id.castActivityPlayOrPause)
        waitFor { shadowOf(playPause.drawable).createdFromResId == R.mipmap.fire_tv_cast_play }
        tap(videos, R.id.castActivityPlayOrPause)
        waitFor { shadowOf(playPause.drawable).createdFromResId == R.mipmap.fire_tv_cast_pause }
        assertEquals(listOf("play_pause", "play_pause"), receiver.actions.takeLast(2))

        // each file's own bytes reached the receiver from the phone's file server, read with a range
        val urls = receiver.castUrls.distinct()
        assertEquals(3, urls.size)
        listOf(beach, dune, clip).zip(urls) { file, url ->
            assertTrue(url, url.contains(":${FileServiceManager.fileServicePort}/file/") && url.endsWith(file.extension))
            assertEquals(url, file.length().toInt(), receiver.fetchedBytes[url])
        }
        // a closed range ending past the file (a player guessing the size) gets the whole file, its range ending at the last byte
        var served: Pair<String?, Int>? = null
        thread {
            val ranged = URL(urls[2]).openConnection() as HttpURLConnection
            ranged.setRequestProperty("Range", "bytes=0-99999")
            ranged.readTimeout = 3000
            served = ranged.getHeaderField("Content-Range") to runCatching { ranged.inputStream.use { it.readBytes() }.size }.getOrDefault(-1)
        }.join()
        assertEquals("bytes 0-${clip.length() - 1}/${clip.length()}" to clip.length().toInt(), served)

        // back on the main screen the floating window shows the video and follows its state
        ShadowSettings.setCanDrawOverlays(true)
        videos.onBackPressedDispatcher.onBackPressed()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        waitFor { window.binding?.root?.isShown == true }
        val controller = window.binding!!
        assertEquals("clip.mp4", controller.layoutCastControllerName.text.toString())
        val pause = controller.layoutCastControllerPause
        for (icon in listOf(R.mipmap.fire_tv_cast_pop_play, R.mipmap.fire_tv_cast_pop_pause)) {
            pause.performClick()
            waitFor { shadowOf(pause.drawable).createdFromResId == icon }
            ScreenHost.idle(600)
        }
        assertEquals(List(4) { "play_pause" }, receiver.actions.takeLast(4))
        // ending the cast from the window sends Home to the TV and closes the window
        controller.layoutCastControllerStop.performClick()
        sure()
        waitFor { tv.received.count { it == "action:home" } == 2 && window.binding?.root?.isShown != true }
    }

    @Test
    fun anUnreadableFileShowsTheCastError() {
        // the store lists the photo but its file is gone
        media("images", "lost.jpg", 6000).delete()
        val photos = openTile(toCastTab(), R.id.fragmentCastPhoto)
        tapItem(photos, 0)
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.fire_tv_toast_error_text) != null }
        assertEquals(app.getString(R.string.cast_fail),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.fire_tv_toast_error_text).text.toString())
        assertEquals(0, receiver.fetchedBytes.size)
    }

    @Test
    fun aTvAnsweringHomeWithPlainTextStillLaunchesTheReceiver() {
        media("images", "beach.jpg", 6000)
        val main = toCastTab()
        // from here the TV's API answers each call with 200 and a body that is not JSON
        val plain = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession) = newFixedLengthResponse("OK")
        }.apply { makeSecure(SelfSignedTls.serverSocketFactory("TV"), null); start() }.also { started += it::stop }
        HttpClient.hostMapper = { host, port -> if (host == "127.0.0.1" && port == 8080) host to plain.listeningPort else null }
        tapItem(openTile(main, R.id.fragmentCastPhoto), 0)
        waitFor { receiver.fetchedBytes.size == 1 }
    }

    /** From the start to the Cast tab, with the stand-in TV paired as the connect screen pairs it and the receiver found. */
    private fun toCastTab(): FireTVMainActivity {
        onWifi(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) {
                8080 -> host to tv.apiPort
                8009 -> host to tv.wakePort
                else -> null
            }
        }
        val main = StartFlow.toMainScreen { }
        val device = FireEcpDevice.createByIp("127.0.0.1")
        device.syncShowPin().close()
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        val check = ConnectActions.scope.launch { ConnectActions.checkVolumeControl(device, false, true, false) }
        while (check.isActive) ScreenHost.idle(100)
        AppAccessor.androidViewModel.setDevice(device)
        // the receiver's NSD record on the TV's address, as discovery hands it over
        NsdDiscoveryListener(AppAccessor.discovery).onServiceResolved(NsdServiceInfo().apply {
            serviceName = "receiver"; serviceType = "_ldythttp._tcp"
            host = InetAddress.getLoopbackAddress(); port = receiver.port
        })
        main.findViewById<View>(R.id.mainActivityCast).performClick()
        ScreenHost.idle(1500)
        return main
    }

    private fun openTile(main: Activity, tile: Int): CastFileActivity {
        ScreenHost.idle(600)
        main.findViewById<View>(tile).performClick()
        ScreenHost.idle(1000)
        // the full-screen ad the code may show first (when one has loaded), closed by the user
        ((main as FireTVMainActivity).supportFragmentManager.findFragmentByTag("FullNativeDialog") as? androidx.fragment.app.DialogFragment)?.dismiss()
        ScreenHost.idle(500)
        val screen = ScreenHost.follow(main, millis = 1500)!!
        started += { screen.pause().stop().destroy() }
        return screen.get() as CastFileActivity
    }

    private fun tapItem(screen: CastFileActivity, position: Int) {
        val grid = screen.findViewById<RecyclerView>(R.id.castActivityRecycler)
        waitFor { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ScreenHost.idle(600)
    }

    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        ScreenHost.idle(600)
    }

    /** The confirm button of the dialog on screen. */
    private fun sure() {
        ScreenHost.idle(600)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonDialogSure).performClick()
        ScreenHost.idle(600)
    }

    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 5) {
            if (done()) return
            ScreenHost.idle(200)
        }
        assertTrue("waited ${seconds}s", done())
    }

    /** A file put on the device and listed in its media store under [table] ("images", "video"). */
    private fun media(table: String, name: String, size: Int): File {
        if (!::store.isInitialized) store = Robolectric.setupContentProvider(PhoneMedia::class.java, MediaStore.AUTHORITY)
        val file = File(app.filesDir, "DCIM/Camera/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { (it % 251).toByte() }) }
        store.rows += PhoneMedia.Row(table, store.rows.size + 1L, file, size)
        return file
    }

    /** The device is on Wi-Fi with this host's LAN address, so the receiver can reach the app's file server. */
    private fun onWifi(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(net, caps)
        val lan = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.first { it is Inet4Address }
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java,
            ClassParameter.from(InetAddress::class.java, lan), ClassParameter.from(Int::class.java, 24))
        val links = LinkProperties()
        ReflectionHelpers.callInstanceMethod<Any>(links, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, address))
        shadowOf(cm).setLinkProperties(net, links)
    }
}

/** The device's media store: rows of files put on the phone, each opened as its file. */
class PhoneMedia : ContentProvider() {
    class Row(val table: String, val id: Long, val file: File, val size: Int)
    val rows = mutableListOf<Row>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf("_id", "_data", "_display_name", "_size", "mime_type", "width", "height", "duration", "date_added", "date_modified")).apply {
            for (row in rows) if (row.table == uri.pathSegments[1]) {
                val mime = if (row.table == "video") "video/mp4" else "image/jpeg"
                addRow(arrayOf(row.id, row.file.path, row.file.name, row.size, mime, 640, 480, 3000, 0, 0))
            }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rows.first { it.id == uri.lastPathSegment!!.toLong() }.file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
