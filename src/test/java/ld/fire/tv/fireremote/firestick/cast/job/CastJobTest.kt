package ld.fire.tv.fireremote.firestick.cast.job

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.nsd.NsdServiceInfo
import app.dlna.MediaItem3
import app.dlna.MediaType
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.NsdDiscoveryListener
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileIntentFactory
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.receiver.ReceiverStandIn
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

@RunWith(RobolectricTestRunner::class)
class CastJobTest {
    private val receiver = ReceiverStandIn().startServer()

    @After
    fun stop() {
        receiver.stop()
        stopKoin()
    }

    companion object {
        /** The sandbox is shared between test classes: an app started by an earlier class leaves Koin running. */
        @BeforeClass @JvmStatic
        fun freshKoin() = stopKoin()
    }

    @Test
    fun castsAPhotoFromThePhoneAndTheReceiverFetchesIt() {
        val app = RuntimeEnvironment.getApplication()
        onWifi(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        StartFlow.toMainScreen { }
        // the connected TV, then the receiver's NSD record on its address, as discovery hands them over
        AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        ScreenHost.idle(500)
        NsdDiscoveryListener(AppAccessor.discovery).onServiceResolved(NsdServiceInfo().apply {
            serviceName = "receiver"; serviceType = "_ldythttp._tcp"
            host = InetAddress.getLoopbackAddress(); port = receiver.port
        })
        val screen = ScreenHost.start(CastFileActivity::class.java,
            CastFileIntentFactory.getLaunchIntent(app, MediaType.image), millis = 1500).get()

        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val photo = File(app.filesDir, "beach.jpg").apply { writeBytes(bytes) }
        val item = MediaItem3(1, 0, photo.name, 0, photo.length(), 640, 480, Uri.fromFile(photo),
            "image/jpeg", 0, 0, photo.path, "image")

        val controller = screen.receiverHelper!!
        var connected = false
        Thread { controller.connect(object : app.dlna.ResultCallback {
            override fun success(msg: Any?) { connected = true }
            override fun error(code: Int?, msg: String?) {}
        }) }.apply { start(); join() }
        assertTrue(connected)
        screen.fling(item)
        for (i in 0 until 50) {
            if (receiver.fetchedBytes.isNotEmpty()) break
            ScreenHost.idle(200)
        }
        val url = receiver.castUrls.single()
        // the phone's own file server URL for the photo, and the receiver read all of its bytes
        assertTrue(url, url.contains(":${FileServiceManager.fileServicePort}/file/") && url.endsWith(".jpg"))
        assertEquals(bytes.size, receiver.fetchedBytes[url])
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
