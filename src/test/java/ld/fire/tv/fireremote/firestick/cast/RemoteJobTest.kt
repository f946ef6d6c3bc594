package ld.fire.tv.fireremote.firestick.cast

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceActivity
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.purchase_google.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import http.HttpClient
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions
import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.AdbdStandIn
import standin.FireTvStandIn

/** Remote tab keys and the keyboard screen reach a TV paired as the connect screen pairs it, or one reached over ADB. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RemoteJobTest {
    private val tv = FireTvStandIn("TV", listOf(FireTvStandIn.App("com.example.video", "Video"))).start()
    private val adbd = AdbdStandIn().start()
    private lateinit var main: FireTVMainActivity

    /** Robolectric keeps the sandbox (Koin, the click clock) between tests, as one process would not. */
    @Before
    fun newProcess() {
        stopKoin()
        newAppState()
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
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

    /** From the start, pairs with the stand-in TV as the connect screen does and opens the Remote tab. */
    private fun connected(): FireEcpDevice {
        main = StartFlow.toMainScreen { }
        // what the connect screen does: PIN shown on the TV, entered, volume check, device set
        val device = FireEcpDevice.createByIp("127.0.0.1")
        device.syncShowPin().close()
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        val check = ConnectActions.scope.launch { ConnectActions.checkVolumeControl(device, false, true, false) }
        while (check.isActive) ScreenHost.idle(100)
        AppAccessor.androidViewModel.setDevice(device)
        main.findViewById<View>(R.id.mainActivityRemote).performClick()
        ScreenHost.idle(1000)
        return device
    }

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        ScreenHost.idle(700)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ScreenHost.idle(700)
    }

    /** A tap on [key] of the D-pad ring, where the user's finger would land. */
    private fun touchRing(key: Int) {
        val view = main.findViewById<View>(key)
        touch(main.findViewById(R.id.fragmentRemoteRoundMenuView), view.left + view.width / 2f, view.top + view.height / 2f)
    }

    /** Switches to the touchpad, taps its centre, switches back to the ring. */
    private fun tapTouchpad() {
        tap(R.id.fragmentRemoteStateChange)
        val pad = main.findViewById<View>(R.id.fragmentRemoteRoundTouchView)
        touch(pad, pad.width / 2f, pad.height / 2f)
        tap(R.id.fragmentRemoteStateChange)
    }

    /** Every key of the tab, in the order of [ecpKeys] / [adbKeys]. */
    private fun pressEveryKey() {
        listOf(R.id.fragmentRemoteHome, R.id.fragmentRemoteBack, R.id.fragmentRemoteMenu).forEach(::tap)
        listOf(R.id.fragmentRemoteUp, R.id.fragmentRemoteDown, R.id.fragmentRemoteLeft, R.id.fragmentRemoteRight, R.id.fragmentRemoteOK).forEach(::touchRing)
        listOf(R.id.fragmentRemotePlay, R.id.fragmentRemoteBackward, R.id.fragmentRemoteForward, R.id.fragmentRemoteVolAdd,
            R.id.fragmentRemoteVolDel, R.id.fragmentRemoteMute, R.id.fragmentRemoteSleep).forEach(::tap)
        tapTouchpad()
    }
    private val ecpKeys = listOf("action:home", "action:back", "action:menu", "action:dpad_up", "action:dpad_down", "action:dpad_left",
        "action:dpad_right", "action:select", "media:play", "action:dpad_left", "action:dpad_right", "action:volume_up",
        "action:volume_down", "action:mute", "action:sleep", "action:select")
    private val adbKeys = listOf(3, 4, 82, 19, 20, 21, 22, 23, 85, 21, 22, 24, 25, 164, 26, 23)

    /** The screens the main screen asked to open since the last call. */
    private fun opened(): List<Intent> = generateSequence { shadowOf(main).nextStartedActivity }.toList()
    private fun List<Intent>.screens() = map { it.component!!.className.substringAfterLast('.') }.filter { it != "AdActivity" }

    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /** Opens the paywall the main screen asked for and buys there: the purchase comes through the billing library's listener. */
    private fun buyInPaywall(asked: List<Intent> = opened()) {
        val intent = asked.last { it.component!!.className.contains("Subscribe") }
        @Suppress("UNCHECKED_CAST")
        ScreenHost.start(Class.forName(intent.component!!.className) as Class<Activity>, intent, 1500)
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"fire_remote_premium_monthly","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"t-1","acknowledged":true}""", "signature")
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        BillingManager.purchasesUpdatedListener.onPurchasesUpdated(ok, mutableListOf(purchase))
        waitFor { AppAccessor.androidViewModel.isPro() }
        ScreenHost.idle(500)
    }

    @Test
    fun remoteTabKeysReachTheTv() {
        connected()
        // an unpaid user meets the pro gates of sleep, mute and the touchpad: the paywall, nothing sent
        tap(R.id.fragmentRemoteSleep)
        tap(R.id.fragmentRemoteMute)
        tapTouchpad()
        assertEquals(emptyList<String>(), tv.received.filter { it.startsWith("action:") })
        val paywalls = opened()
        assertEquals(3, paywalls.screens().count { it.contains("Subscribe") })

        buyInPaywall(paywalls)
        pressEveryKey()
        val ring = main.findViewById<View>(R.id.fragmentRemoteRoundMenuView)
        assertEquals("ring ${ring.width}x${ring.height}", ecpKeys, tv.received.filter { it.startsWith("action:") || it.startsWith("media:") })
        // on the touchpad a sideways stroke longer than a tap (50 px) and shorter than a swipe (100 px) sends nothing
        tap(R.id.fragmentRemoteStateChange)
        val pad = main.findViewById<View>(R.id.fragmentRemoteRoundTouchView)
        val t = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 35f, MotionEvent.ACTION_UP to 70f))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + dx.toLong(), action, pad.width / 2f - 35 + dx, pad.height / 2f, 0))
        ScreenHost.idle(700)
        assertEquals(ecpKeys, tv.received.filter { it.startsWith("action:") || it.startsWith("media:") })
    }

    @Test
    fun aRefusedKeyReconnectsAndWithNoDeviceAKeyOpensTheConnectScreen() {
        val device = connected()
        opened()
        device.token = "forgotten by the TV"
        tap(R.id.fragmentRemoteHome)
        assertEquals(listOf("refused:POST /v1/FireTV"), tv.received.filter { it.startsWith("refused:") })
        assertNull(AppAccessor.androidViewModel.device.value)
        assertEquals(listOf("ConnectDeviceActivity"), opened().screens())

        tap(R.id.fragmentRemoteBack)
        assertEquals(listOf("ConnectDeviceActivity"), opened().screens())
        assertEquals(1, tv.received.count { it.startsWith("refused:") || it.startsWith("action:") })
    }

    @Test
    fun keyboardScreenTypesAndDeletesOnTheTvAndARefusalReconnects() {
        val device = connected()
        opened()
        tap(R.id.fragmentRemoteStateKeybord)
        val gate = opened()
        assertTrue(gate.screens().none { it == "KeybordActivity" })
        buyInPaywall(gate)
        tap(R.id.fragmentRemoteStateKeybord)
        val intent = opened().last { it.component!!.className == KeybordActivity::class.java.name }
        val keyboard = ScreenHost.start(KeybordActivity::class.java, intent, 500).get()
        val edit = keyboard.findViewById<EditText>(R.id.keybordActivityEdit)
        edit.setText("h")
        edit.append("i")
        edit.text!!.delete(1, 2)
        waitFor { tv.received.size >= 3 && tv.received.last() == "action:backspace" }
        assertEquals(listOf("text:h", "text:i", "action:backspace"),
            tv.received.filter { it.startsWith("text:") || it.startsWith("action:") })
        // a letter typed twice in a row ("77") reaches the TV twice
        edit.text!!.clear()
        edit.append("7")
        edit.append("7")
        waitFor { tv.received.count { it == "text:7" } >= 2 }
        assertEquals(listOf("text:7", "text:7"), tv.received.filter { it == "text:7" })
        // a letter put between them ("7a7"), then swapped for another ("7b7"): the TV's text is cut back to the change and retyped
        val mark = tv.received.size
        edit.text!!.insert(1, "a")
        edit.text!!.replace(1, 2, "b")
        waitFor { tv.received.drop(mark).count { it.startsWith("text:") } >= 4 }
        assertEquals(listOf("action:backspace", "text:a", "text:7", "action:backspace", "action:backspace", "text:b", "text:7"),
            tv.received.drop(mark).filter { it.startsWith("text:") || it.startsWith("action:") })
        // with the queue empty the drain loop waits for work: no thread is left running it
        ScreenHost.idle(300)
        assertTrue(Thread.getAllStackTraces().values.none { stack -> stack.any { it.methodName == "runQueue" } })

        device.token = "forgotten by the TV"
        edit.append("x")
        var asked: Intent? = null
        waitFor { (asked ?: shadowOf(keyboard).nextStartedActivity.also { asked = it }) != null }
        assertEquals(ConnectDeviceActivity::class.java.name, asked?.component?.className)
        ScreenHost.idle(300)
        assertNull(AppAccessor.androidViewModel.device.value)
    }

    @Test
    fun remoteTabKeysReachTheTvOverAdb() {
        main = StartFlow.toMainScreen { }
        // what the connect screen's ADB fallback does once the TV allows the key
        val device = AdbDevice(main, "127.0.0.1", 5555, "TV", "adb-127.0.0.1")
        assertTrue(device.connect())
        AppAccessor.androidViewModel.setDevice(device)
        main.findViewById<View>(R.id.mainActivityRemote).performClick()
        ScreenHost.idle(1000)
        opened()
        tap(R.id.fragmentRemoteSleep)
        buyInPaywall()
        pressEveryKey()
        waitFor { adbd.keyEvents.size >= adbKeys.size }
        assertEquals(adbKeys, adbd.keyEvents)
    }
}
