/*
 * Exercises the Setting tab and nearby app-wide behaviour from a cold start against a local TV
 * server (tv). It covers the haptic and floating-window switches surviving a simulated restart,
 * the intents the rows send, both rate dialogs, the exit question, exit on a language change, and
 * Wi-Fi loss closing screens and stopping discovery. start resets Koin, the app companion's
 * statics and the click debouncer, keeps the SSDP service unbound and maps loopback ports to tv;
 * stop halts discovery and lets its teardown run before clearing. restart imitates a new process
 * by dropping in-memory state while preferences stay. windowService registers a built
 * FireTVCastWindowService, so the main screen's bind reaches an instance the test can inspect.
 */
package ld.fire.tv.fireremote.firestick.cast.job

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.VibratorManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.dlna.MediaItem3
import app.dlna.OpenTrigger
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.FireTVCastWindowService
import ld.fire.tv.fireremote.firestick.cast.service.SsdpDiscoveryService
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRate2Dialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRateDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.willy.ratingbar.BaseRatingBar
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.FireTvStandIn
import java.io.File
import java.security.Permission
import java.util.Locale

/** The Setting tab's switches and rows, the rate dialogs, exit, Wi-Fi state and a language change, from the start. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * Built with no apps and started in start, so each test runs against a live server that stop
     * halts.
     */
    private val tv = FireTvStandIn("TV", emptyList())
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by windowService before the main screen binds; restart replaces it because a new process
     * gets a new service.
     */
    private lateinit var service: FireTVCastWindowService

    @Before
    fun start() {
        stopKoin()
        // a new process: an earlier test's view model and discovery (statics of the app class) are gone
        FireTVApplication.viewModel = null
        FireTVApplication.discovery = null
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Started before hostMapper is set, so tv.apiPort and tv.wakePort are available when the
        // mapping is first used.
        tv.start()
        // the UPnP search service stays unbound here (its SDK stand-in needs a real network); unbinding calls
        // no onServiceDisconnected, as on Android
        shadowOf(app).declareComponentUnbindable(ComponentName(app, SsdpDiscoveryService::class.java))
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Only loopback is mapped: port 8080 goes to tv.apiPort and 8009 to tv.wakePort; other
        // hosts and ports get null.
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) {
                8080 -> host to tv.apiPort
                8009 -> host to tv.wakePort
                else -> null
            }
        }
    }

    @After
    fun stop() {
        // the app's discovery outlives the test: stop it and let its teardown run while this test's host does
        FireTVApplication.discovery?.stopScan()
        // 3.5 s of idling lets the scan's teardown finish on this test's looper before the field
        // is cleared and the server closes.
        ScreenHost.idle(3500)
        FireTVApplication.discovery = null
        HttpClient.hostMapper = null
        tv.stop()
        stopKoin()
    }

    /**
     * Polls done in 200 ms idle steps, up to millis; on timeout it returns quietly, leaving the
     * next assertion to fail.
     */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /**
     * Clicks the view with this id, then idles (700 ms by default) so the click's posted work
     * completes; a missing view fails through the !!.
     */
    private fun tap(screen: Activity, id: Int, millis: Long = 700) {
        screen.findViewById<View>(id)!!.performClick()
        ScreenHost.idle(millis)
    }

    /**
     * Gathers the text of every TextView in the toast's view tree, depth first, so custom toast
     * layouts compare as plain strings; a toast without a view, or no toast at all, gives an empty
     * string.
     */
    private fun toastText(toast: Toast? = ShadowToast.getLatestToast()): String {
        val out = StringBuilder()
        fun walk(v: View) {
            if (v is TextView) out.append(v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        toast?.view?.let(::walk)
        return out.toString()
    }

    /** The TV the user connected (as the connect screen hands it over), the stand-in behind 127.0.0.1. */
    private fun connect() {
        AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        ScreenHost.idle(1500)
    }

    /** A new process: the app's in-memory state is gone, its preferences stay; then the launcher again. */
    private fun restart(main: Activity): FireTVMainActivity {
        main.finish()
        // The finished activity is also paused and stopped through the instrumentation, as the
        // system would do when leaving it.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main) }
        stopKoin()
        FireTVApplication.viewModel = null
        FireTVApplication.discovery = null
        // The new process's window service must be registered before the new main screen binds.
        service = windowService()
        return StartFlow.toMainScreen { }
    }

    /**
     * Opens the Remote tab, presses Home and reports whether that started a vibration, then idles
     * before returning.
     */
    private fun remoteKeyVibrates(main: Activity): Boolean {
        tap(main, R.id.mainActivityRemote, 1000)
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)
        // A vibration still running from an earlier press would make the answer meaningless, so
        // the vibrator must be idle first.
        assertFalse(vibrator.isVibrating)
        main.findViewById<View>(R.id.fragmentRemoteHome)!!.performClick()
        return vibrator.isVibrating.also { ScreenHost.idle(700) }
    }

    /** The floating window service the main screen binds, created as Android would. */
    private fun windowService(): FireTVCastWindowService {
        // The service is built and created through Robolectric and then registered for
        // bindService, so binding this intent returns this instance's onBind binder and the test
        // inspects the very object the app uses.
        val service = Robolectric.buildService(FireTVCastWindowService::class.java).create().get()
        val intent = Intent(app, FireTVCastWindowService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, FireTVCastWindowService::class.java), service.onBind(intent))
        return service
    }

    /** A photo the cast screen has sent to the TV. */
    private fun castAPhoto() {
        // A 100-byte file in the app's files dir is enough; only its name, length, URI and path go
        // into the MediaItem3.
        val file = File(app.filesDir, "beach.jpg").apply { writeBytes(ByteArray(100)) }
        AppAccessor.androidViewModel.setCastMediaFile(
            MediaItem3(1, 0, file.name, 0, file.length(), 640, 480, Uri.fromFile(file), "image/jpeg", 0, 0, file.path, "image"))
        ScreenHost.idle(300)
    }

    /** The user leaves the main screen and comes back to it. */
    private fun resume(main: Activity) {
        // Pause followed by resume re-runs the main screen's resume checks without leaving the
        // activity.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        ScreenHost.idle(700)
    }

    @Test
    fun hapticAndFloatingWindowSwitchesAreKeptAfterARestartAndActedOn() {
        service = windowService()
        var main = StartFlow.toMainScreen { }
        // Waits until the main screen holds the window service's binder.
        waitFor { main.binder != null }
        assertTrue("haptic feedback is on at first", remoteKeyVibrates(main))

        // a photo is being cast to the TV: back on the main screen the window needs the overlay permission, asked as the code asks
        connect()
        // The day's first connect opens a rate prompt; dismissing it makes the overlay question
        // the next latest dialog.
        ShadowDialog.getLatestDialog()?.dismiss() // the first connect's rate prompt
        castAPhoto()
        resume(main)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        assertEquals(main.getString(R.string.request_overlay_permission), ask.findViewById<TextView>(R.id.commonDialogTitle).text.toString())
        // Sure leads to the system overlay settings for this package, started for a result.
        ask.findViewById<View>(R.id.commonDialogSure).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertEquals("package:${main.packageName}", settings.intent.dataString)
        // With the permission granted, the next resume must attach the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        resume(main)
        assertTrue("the window shows over the main screen", service.binding?.root?.isAttachedToWindow == true)

        // both switches off in the Setting tab: the window goes, the remote's keys stop vibrating
        tap(main, R.id.mainActivitySettings, 1000)
        // Both switches start on, so one tap on each row turns it off.
        tap(main, R.id.fragmentSettingPopWindowView)
        tap(main, R.id.fragmentSettingFeedbackView)
        assertFalse(main.findViewById<View>(R.id.fragmentSettingPopWindow).isSelected)
        assertFalse(main.findViewById<View>(R.id.fragmentSettingFeedback).isSelected)
        resume(main)
        // With the window switch off, the service holds no binding after the resume.
        assertNull(service.binding)
        assertFalse(remoteKeyVibrates(main))

        // kept after a restart; switched on again they act again
        main = restart(main)
        waitFor { main.binder != null }
        tap(main, R.id.mainActivitySettings, 1000)
        assertFalse(main.findViewById<View>(R.id.fragmentSettingPopWindow).isSelected)
        assertFalse(main.findViewById<View>(R.id.fragmentSettingFeedback).isSelected)
        assertFalse(remoteKeyVibrates(main))
        connect()
        castAPhoto()
        resume(main)
        // The window switch is still off, so casting again adds no window.
        assertNull(service.binding)
        tap(main, R.id.mainActivitySettings, 1000)
        tap(main, R.id.fragmentSettingPopWindowView)
        tap(main, R.id.fragmentSettingFeedbackView)
        resume(main)
        // Both switches are on again, so the window returns and Home vibrates.
        assertTrue(service.binding?.root?.isAttachedToWindow == true)
        assertTrue(remoteKeyVibrates(main))
    }

    @Test
    fun settingRowsSendTheIntentsTheCodeBuilds() {
        val main = StartFlow.toMainScreen { }
        tap(main, R.id.mainActivitySettings, 1000)
        // no mail app, no browser yet: the warning toasts
        tap(main, R.id.fragmentSettingContactUsView)
        // With no activity to handle mail or web intents, the rows only toast and start nothing.
        assertEquals(main.getString(R.string.no_share_app), toastText())
        tap(main, R.id.fragmentSettingFaqView)
        assertEquals(main.getString(R.string.no_web_app), toastText())
        assertNull(shadowOf(main).nextStartedActivity)

        // a browser and a mail app installed
        val pm = shadowOf(main.packageManager)
        // Registers an activity for the filter with CATEGORY_DEFAULT, which an implicit intent
        // needs in order to resolve to it.
        fun handles(name: String, filter: IntentFilter) {
            val component = ComponentName("com.example.$name", "$name.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        handles("browser", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http"); addDataScheme("https") })
        handles("mail", IntentFilter(Intent.ACTION_SEND, "message/rfc822"))
        // A text/plain SEND handler lets the share row resolve.
        handles("chat", IntentFilter(Intent.ACTION_SEND, "text/plain"))
        // Taps a row and returns the activity it started; the !! fails the test if none was
        // started.
        fun opens(row: Int): Intent {
            tap(main, row)
            return shadowOf(main).nextStartedActivity!!
        }
        // Each web row opens its page with ACTION_VIEW; the FAQ page is https and the other two
        // are http.
        for ((row, page) in listOf(R.id.fragmentSettingFaqView to "https://vendor.example/PhoneFireTVFAQ",
                R.id.fragmentSettingPrivacyPolicyView to "http://vendor.example/privacypolicy.html",
                R.id.fragmentSettingTermsOfUseView to "http://vendor.example/termsofuse.html")) {
            val web = opens(row)
            assertEquals(Intent.ACTION_VIEW, web.action)
            assertEquals(page, web.dataString)
        }
        val share = opens(R.id.fragmentSettingShareView)
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        // The shared text is the Play Store page of this package.
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        val mail = opens(R.id.fragmentSettingContactUsView)
        assertEquals(Intent.ACTION_SEND to "message/rfc822", mail.action to mail.type)
        assertEquals(listOf("cs@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The subject is the app name, a space and the version string.
        assertEquals(main.getString(R.string.app_name) + " 1.1.4", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // VIP: the paywall the code picks for this user
        val vip = opens(R.id.fire_tv_setting_vip)
        // The expected intent comes from ExternalLauncher for OpenTrigger.SETTINGS. filterEquals
        // compares action, data, type, component and categories but ignores extras, so the extras
        // are compared separately as key-to-value maps.
        val expected = ExternalLauncher.getSubscribeIntent(main, OpenTrigger.SETTINGS)!!
        assertTrue(vip.filterEquals(expected))
        assertEquals(expected.extras!!.keySet().associateWith { expected.extras!!.get(it) }, vip.extras!!.keySet().associateWith { vip.extras!!.get(it) })

        // restore: the billing library finds no Play Store, nothing to restore, the user stays unpaid
        tap(main, R.id.fragmentSettingRestoreView)
        // The no-product toast comes after the billing query, so it is awaited.
        waitFor { toastText() == main.getString(R.string.no_product) }
        assertEquals(main.getString(R.string.no_product), toastText())
        assertFalse(AppAccessor.androidViewModel.isPro())
    }

    /** The rate prompts where the code opens them: after the day's first connect and the day's first remote key. */
    @Test
    fun rateDialogsSendTwoStarsToFeedbackAndFiveStarsToTheStore() {
        // the app's preference caches are statics: an earlier test's first-open day, connects and keys are in them
        val day = FormatUtils.getNowDay()
        // Each per-day flag is keyed by the day from FormatUtils. Setting first_open_day to today
        // and clearing today's flags and remote count makes this run the day's first connect and
        // first remote key.
        AppAccessor.getCacheUtil("FireTVSetting").run {
            put("first_open_day", day.toInt())
            listOf("has_connect_device_", "showGoogleRate", "GooglePlayAppReview", "hasRemoteRate", "hasCastSuccess").forEach { put(it + day, false) }
            put("remoteCount$day", 0L)
        }
        val main = StartFlow.toMainScreen { }
        connect()
        // the new-style dialog (the remote config's default); Robolectric shows no dialog window, so its intro
        // animation does not run and the stars are tapped where they will show
        val rate2 = ShadowDialog.getLatestDialog() as FireTVRate2Dialog
        val stars = rate2.findViewById<ViewGroup>(R.id.ratingBar)!!
        // Two stars: a toast appears, the dialog stays open and nothing is started.
        stars.getChildAt(1).performClick()
        ScreenHost.idle(1000)
        assertEquals(main.getString(R.string.fire_tv_rate_1_3_star), toastText())
        assertTrue(rate2.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        // Index 4 is five stars: the dialog closes and the store page opens.
        stars.getChildAt(4).performClick()
        waitFor { !rate2.isShowing }
        val store = shadowOf(main).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${main.packageName}", store.action to store.dataString)
        // The com.android.vending package pins the intent to the Play Store app.
        assertEquals("com.android.vending", store.`package`)
        assertFalse("the store page once a day", AppAccessor.androidViewModel.canGooglePlayAppReview())

        // the old-style dialog on the day's first remote key: 5 stars by default, confirmed
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("fire_android_new_review_style" to false))
        // The remote config default was just switched so the next prompt uses the old-style
        // dialog; it is set back at the end for later tests.
        tap(main, R.id.mainActivityRemote, 1000)
        // The day's first Home key opens the old-style dialog.
        tap(main, R.id.fragmentRemoteHome, 1500)
        val rate = ShadowDialog.getLatestDialog() as FireTVRateDialog
        assertTrue(rate.isShowing)
        assertEquals(5f, rate.findViewById<BaseRatingBar>(R.id.ratingBar)!!.rating)
        rate.findViewById<View>(R.id.rateDialogSure)!!.performClick()
        ScreenHost.idle(700)
        assertFalse(rate.isShowing)
        assertEquals(main.getString(R.string.fire_tv_rate_4_5_star), toastText())
        // Only a market: intent counts here; any other started activity is ignored.
        assertNull("no second store page today", shadowOf(main).nextStartedActivity?.takeIf { it.dataString?.startsWith("market:") == true })
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("fire_android_new_review_style" to true))
    }

    @Test
    fun backAsksToExitAndALanguageChangeExitsTheApp() {
        var main = StartFlow.toMainScreen { }
        // Back on the main screen asks before exiting instead of finishing.
        main.onBackPressedDispatcher.onBackPressed()
        ScreenHost.idle(500)
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing && !main.isFinishing)
        assertEquals(main.getString(R.string.exit_program), exit.findViewById<TextView>(R.id.commonDialogTitle)!!.text.toString())
        // Cancel closes the question and the user stays (Sure ends the process, so it is not tapped here)
        exit.findViewById<View>(R.id.commonDialogCancel)!!.performClick()
        ScreenHost.idle(300)
        assertFalse(exit.isShowing || main.isFinishing)
        main.finish()

        // the system language changes while the app runs: every screen closes and the process exits
        main = StartFlow.toMainScreen { }
        val exits = mutableListOf<Int>()
        val locale = Locale.getDefault()
        // This checkExit records the status and throws, so System.exit cannot end the test JVM and
        // each attempt is counted; checkPermission allows everything else.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit $status") }
        })
        // The finally removes the security manager and restores the default locale, so later tests
        // are not affected.
        try {
            Locale.setDefault(Locale.FRENCH)
            // A copy of the current configuration with the French locale is passed to the
            // application, as the system does on a language change.
            app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.FRENCH) })
        } finally {
            System.setSecurityManager(null)
            Locale.setDefault(locale)
        }
        // At least one exit was attempted, and every attempt used status 0.
        assertTrue(exits.isNotEmpty() && exits.all { it == 0 })
        assertTrue(main.isFinishing)
    }

    @Test
    fun wifiOffAndOnStopsAndStartsDiscoveryAndShowsTheNoWifiStates() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Makes the network state agree in every place it is read: the active network's transport,
        // WifiManager's enabled flag and the state-changed broadcast; the idle then lets the
        // receivers run.
        fun wifi(on: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(if (on) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
            @Suppress("DEPRECATION") app.getSystemService(WifiManager::class.java).isWifiEnabled = on
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                if (on) WifiManager.WIFI_STATE_ENABLED else WifiManager.WIFI_STATE_DISABLED))
            ScreenHost.idle(500)
        }
        val main = StartFlow.toMainScreen { }
        val discovery = AppAccessor.discovery
        wifi(true)
        // Awaited, then asserted, so a timeout fails with this message.
        waitFor { discovery.isStarted.get() }
        assertTrue("the main screen starts discovery on Wi-Fi", discovery.isStarted.get())
        connect()
        // The rate prompt from the day's first connect, if shown, is dismissed so it does not
        // cover the screens opened next.
        ShadowDialog.getLatestDialog()?.dismiss()
        // the connect screen (Remote tab's title) and the mirror screen (Cast tab) are open
        tap(main, R.id.mainActivityRemote, 1000)
        tap(main, R.id.fragmentRemoteConnect)
        val connectScreen = ScreenHost.follow(main, millis = 1000)!!.get()
        tap(main, R.id.mainActivityCast, 1000)
        tap(main, R.id.fragmentCastMirror)
        val mirror = ScreenHost.follow(main, millis = 1000)!!.get()
        // Taking the permission request off the started-activity queue leaves the queue to the
        // screens opened next.
        shadowOf(mirror).nextStartedActivity // its notification permission request, left unanswered
        // the cast-file screen (photo tile, media permissions granted) and the web-cast screen (search bar, a search)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        tap(main, R.id.fragmentCastPhoto, 1000)
        // the full-screen ad the code shows first, closed by the user
        (main.supportFragmentManager.findFragmentByTag("FullNativeDialog") as? DialogFragment)?.dismiss()
        // The ad dialog is dismissed if present; as? leaves null when it was not shown.
        ScreenHost.idle(500)
        val castFile = ScreenHost.follow(main, millis = 1000)!!.get() as CastFileActivity
        tap(main, R.id.cast_web_address)
        val search = ScreenHost.follow(main, millis = 500)!!.get() as WebCastSearchActivity
        // IME_ACTION_SEARCH on the search field runs the search, which opens WebCastWebActivity.
        search.findViewById<EditText>(R.id.titleEdit).apply { setText("kittens"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        ScreenHost.idle(300)
        val web = ScreenHost.follow(search, millis = 500)!!.get() as WebCastWebActivity
        assertFalse(castFile.isFinishing || web.isFinishing)
        // Toasts are counted before Wi-Fi goes off, so only the ones shown afterwards are
        // compared.
        val toasts = shadowOf(app).shownToasts.size
        assertFalse(connectScreen.findViewById<View>(R.id.layout_connect_no_wifi)!!.isShown)

        // Losing Wi-Fi must stop discovery, show the connect screen's no-Wi-Fi view, close the
        // three cast screens and drop the TV.
        wifi(false)
        assertFalse("discovery stops", discovery.isStarted.get())
        assertTrue(connectScreen.findViewById<View>(R.id.layout_connect_no_wifi)!!.isShown)
        assertTrue(mirror.isFinishing && castFile.isFinishing && web.isFinishing)
        // the mirror and cast-file screens each say so as they close; the web screen goes back silently
        val noWifi = main.getString(R.string.please_connect_wireless_network)
        // Exactly two new toasts, both the wireless-network message.
        assertEquals(listOf(noWifi, noWifi), shadowOf(app).shownToasts.drop(toasts).map { toastText(it) })
        assertNull("the TV is dropped", AppAccessor.androidViewModel.device.value)

        wifi(true)
        // The no-Wi-Fi view hides as soon as Wi-Fi returns, while the discovery restart is
        // awaited.
        assertFalse(connectScreen.findViewById<View>(R.id.layout_connect_no_wifi)!!.isShown)
        waitFor { discovery.isStarted.get() }
        assertTrue(discovery.isStarted.get())
    }
}
