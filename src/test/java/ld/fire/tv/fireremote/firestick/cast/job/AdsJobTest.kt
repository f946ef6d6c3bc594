/*
 * Runs the app from the launcher under Robolectric and checks when ads appear, through the views
 * on screen and the analytics events read from the log. The cases are the consent result at the
 * splash, each tab's banner or native ad, the app-open ad after time away, the insert ads before
 * the Cast tab's file screen and on Remote keys, the fallback when a full-screen native ad fails
 * to load, and no ads at all for a pro user. newProcess must run before every test, because app
 * singletons, ad managers, preferences, consent and the process lifecycle survive between tests in
 * one sandbox; stop undoes the switches the tests turn on. The helpers tap views, find shown views
 * by type, reach activity controllers and pair the FireTvStandIn TV through HttpClient.hostMapper.
 */
package ld.fire.tv.fireremote.firestick.cast.job

import android.Manifest
import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.ads.RemoteAdConfig
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.purchase_google.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.FullScreenNativeAdManager
import fire.tv.fireremote.firestick.cast.ad.InterstitialAdManager
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory.IntroductoryActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireFullScreenNativeAdDialog
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import standin.FireTvStandIn
import java.util.concurrent.atomic.AtomicBoolean

/** Ads from the start: consent, the tabs' ads, the app-open ad on return, the Remote and Cast tabs' insert ads; none for pro. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class AdsJobTest {
    /**
     * Built but not started here; only pairTv starts it, and stop stops it after every test.
     */
    private val tv = FireTvStandIn("TV", emptyList())

    /** The sandbox keeps process-wide state between tests; a new process starts it fresh. */
    @Before
    fun newProcess() {
        // Koin left from an earlier app start is stopped, so this test's app start begins without
        // it.
        stopKoin()
        // The debouncer's static last click time goes back to 0, so the first tap of this test is
        // not measured against the last tap of the test before.
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        FireTVApplication.run { viewModel = null; discovery = null }
        // a new install: the app's preference files hold nothing yet
        FireTVApplication.cacheUtils.values.forEach { ReflectionHelpers.getField<SharedPreferences>(it, "sharedPreferences").edit().clear().commit() }
        UserMessagingPlatform.getConsentInformation(null).reset()
        // Clears the cached and loading app-open ad and the ad map, and closes any full-screen ad
        // left showing.
        AdRepository.run { appOpenAd = null; isLoadingAppOpenAd = false; isShowingAppOpenAd = false; map.clear(); dismissFullScreen() }
        InsertAdController.lastInterstitialAdIsNative.set(false)
        FullScreenNativeAdManager.mNativeAd = null
        InterstitialAdManager.run { mInterstitialAd = null; isLoading.set(false) }
        NativeAdManager.run { nativeAd = null; isLoading.set(false) }
        NativeAdManager.resume()
        for (kind in listOf("Photo", "Video", "Audio"))
            // The three insert-ad switches start true again; each field name is built from the
            // kind, e.g. _canShowInsertAdByPhoto.
            ReflectionHelpers.getStaticField<AtomicBoolean>(RemoteAdConfig::class.java, "_canShowInsertAdBy$kind").set(true)
        // Dropping AppInitializer's singleton lets the provider below run its initializers again
        // instead of finding them done.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        val process = ProcessLifecycleOwner.get()
        // The process owner goes back to having no started or resumed activity, with pause and
        // stop already sent, so the first screen of this test counts as the app coming to the
        // foreground.
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            ReflectionHelpers.setField(process, field, value)
        // Android starts the manifest's providers with the app (the host here does not): lifecycle-process's start-up one
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @After
    fun stop() {
        // failed loads retry every 2 s: let them load before the next test
        if (StandInAds.failLoads) StandInAds.failLoads = false.also { ScreenHost.idle(2500) }
        UserMessagingPlatform.inEea = false
        HttpClient.hostMapper = null
        tv.stop()
        stopKoin()
    }

    /**
     * Keeps the Firebase Analytics log lines tagged FA, cut to the event name: "Logging event:
     * firetv_x ..." gives firetv_x, and a line without the prefix keeps its first word.
     */
    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg.removePrefix("Logging event: ").substringBefore(" ") }

    /**
     * True when this view, or any shown view below it, is an instance of type; a hidden parent
     * hides its whole subtree.
     */
    private fun View.shows(type: Class<*>): Boolean =
        isShown && (type.isInstance(this) || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(type) })
    private fun Activity.shows(type: Class<*>) = window.decorView.shows(type)

    /**
     * The idle after the click lets the tap's posted work and any screen change run before the
     * test looks.
     */
    private fun tap(activity: Activity, id: Int, millis: Long = 800) {
        activity.findViewById<View>(id).performClick()
        ScreenHost.idle(millis)
    }

    /**
     * The ActivityController is read from the shadow's field, so a test can drive lifecycle steps
     * on an activity that StartFlow started.
     */
    private fun controller(activity: Activity) = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller")

    /** A Cast tab media button with a TV connected: its insert ad comes before the file screen, which this returns once open. */
    private fun castFile(main: FireTVMainActivity, button: Int = R.id.fragmentCastPhoto): Activity? {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (AppAccessor.androidViewModel.device.value == null) AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        tap(main, R.id.mainActivityCast, 1000)
        tap(main, button)
        // Null when the tap started no activity; the switched-on case uses that null to see that
        // an ad came first.
        return shadowOf(main).peekNextStartedActivity()?.let { ScreenHost.follow(main)?.get() }
    }

    @Test
    fun consentAtTheSplashThenEveryTabShowsItsAd() {
        // Consent is given during the splash, so canRequestAds is checked only after toMainScreen
        // returns.
        val consent = UserMessagingPlatform.getConsentInformation(null)
        val main = StartFlow.toMainScreen { }
        assertTrue(consent.canRequestAds())
        assertEquals("consent true", ShadowLog.getLogsForTag("IronSource").last { it.msg.startsWith("consent") }.msg)
        // Remote and Settings hold a banner AdView, while Channel and Cast hold a NativeAdView.
        for ((tab, ad) in listOf(R.id.mainActivityRemote to AdView::class.java, R.id.mainActivityChannel to NativeAdView::class.java,
                R.id.mainActivityCast to NativeAdView::class.java, R.id.mainActivitySettings to AdView::class.java)) {
            tap(main, tab, 1500)
            assertTrue(main.resources.getResourceEntryName(tab), main.shows(ad))
        }
        assertTrue(events().containsAll(listOf("firetv_channel_native_user_impression", "firetv_cast_native_user_impression")))
    }

    @Test
    fun withoutConsentMobileAdsDoNotStart() {
        // Puts the user in the consent-required region; stop sets it back to false after the test.
        UserMessagingPlatform.inEea = true
        val main = StartFlow.toMainScreen { }
        for (tab in listOf(R.id.mainActivityRemote, R.id.mainActivityChannel)) {
            tap(main, tab, 1500)
            assertFalse(main.shows(NativeAdView::class.java) || main.shows(AdView::class.java))
        }
        // None of these three request events is logged anywhere in the run.
        assertEquals(emptyList<String>(), events().filter {
            it in listOf("firetv_starapp_request", "fire_total_interstitial_request", "fire_full_native_request") })
        // nor are the mediated ad networks told that the user consented
        assertEquals("consent false", ShadowLog.getLogsForTag("IronSource").last { it.msg.startsWith("consent") }.msg)
    }

    @Test
    fun returningAfterFiveSecondsAwayShowsTheAppOpenAd() {
        val seen = mutableListOf<Activity>()
        val main = StartFlow.toMainScreen { seen += it }
        // Android destroys the screens the start finished; then the user leaves and comes back
        seen.filter { it.isFinishing }.forEach { controller(it).pause().stop().destroy() }
        // Counts the app-open impressions logged for one trip away: main is paused and stopped,
        // the clock idles for millis, then main restarts and resumes.
        fun awayFor(millis: Long): Int {
            val before = events().count { it == "firetv_starapp_user_impression" }
            controller(main).pause().stop()
            ScreenHost.idle(millis)
            controller(main).restart().resume()
            ScreenHost.idle(1000)
            return events().count { it == "firetv_starapp_user_impression" } - before
        }
        // 2000 ms away is under the five seconds in the test's name, so no ad; 6000 ms is over it,
        // so exactly one.
        assertEquals(0, awayFor(2000))
        assertEquals(1, awayFor(6000))
    }

    @Test
    fun remoteAndCastTabsShowTheirInsertAdsAsTheSwitchesSay() {
        val main = StartFlow.toMainScreen { }
        val config = FirebaseRemoteConfig.getInstance()
        // The interstitial config is JSON under fire_an_interstitial_config; first_click_cast is
        // the switch for the Cast tab's media tap.
        config.setDefaultsAsync(mapOf("fire_an_interstitial_config" to """{"interstitial":{"first_click_cast":false,"click_remote":1}}"""))
        // switch off: the file screen opens at once, no ad
        assertTrue(castFile(main) is CastFileActivity)
        config.setDefaultsAsync(mapOf("fire_an_interstitial_config" to """{"interstitial":{"first_click_cast":true,"click_remote":1}}"""))
        // switch on: the full-screen native ad first; the file screen opens once it is closed
        assertEquals(null, castFile(main))
        // The cast tap's ad shows as a dialog fragment on the main screen, found by the tag
        // FullNativeDialog.
        val dialog = main.supportFragmentManager.findFragmentByTag("FullNativeDialog") as FireFullScreenNativeAdDialog
        assertTrue(dialog.requireView().shows(NativeAdView::class.java))
        dialog.dismiss()
        ScreenHost.idle(500)
        // The file screen starts only after the dialog is gone and the 500 ms have run.
        assertTrue(ScreenHost.follow(main)?.get() is CastFileActivity)
        // the next one the other kind: the audio button's interstitial (it has its own one-shot switch)
        assertTrue(castFile(main, R.id.fragmentCastAudio) is CastFileActivity)
        // the Remote tab: with an ad every key (after the first day's rate prompt), a full-screen native ad again
        pairTv(main)
        // The Remote tab's ad is checked only through the event
        // fire_full_native_click_remote_user_imp below, not through a view.
        tap(main, R.id.mainActivityRemote, 1000)
        repeat(2) { tap(main, R.id.fragmentRemoteHome) }
        // The events cover the whole run, so only the presence of each name is checked, not their
        // order.
        assertTrue(events().containsAll(listOf("fire_full_native_trigger", "fire_full_native_impression",
            "fire_interstitial_click_audio_trigger", "fire_interstitial_click_audio_user_imp", "fire_full_native_click_remote_user_imp")))
    }

    @Test
    fun whenTheFullScreenNativeAdFailsToLoadTheInterstitialShowsInstead() {
        // the onboarding shows the cached full-screen native ad; its next one fails to load
        val main = StartFlow.toMainScreen { if (it is IntroductoryActivity) StandInAds.failLoads = true }
        // Only events after this index count, so the onboarding's own full-screen ad is not mixed
        // in.
        val start = events().size
        assertTrue(castFile(main) is CastFileActivity)
        val shown = events().drop(start)
        assertTrue(shown.containsAll(listOf("fire_full_native_trigger", "fire_interstitial_click_photo_trigger",
            "fire_interstitial_click_photo_user_imp")))
        // The full-screen native ad is triggered but never shown; the photo interstitial is shown
        // in its place.
        assertFalse(shown.contains("fire_full_native_impression"))
    }

    @Test
    fun aProUserSeesNoAds() {
        // The purchase is made while the onboarding is on screen, as it would be on its paywall.
        val main = StartFlow.toMainScreen { if (it is IntroductoryActivity) buyPro() }
        assertTrue(AppAccessor.androidViewModel.isPro())
        val start = events().size
        for (tab in StartFlow.tabs) {
            tap(main, tab, 1500)
            assertFalse(main.shows(NativeAdView::class.java) || main.shows(AdView::class.java))
        }
        assertTrue(castFile(main) is CastFileActivity)
        // Any event ending in _imp or impression after the start index would be an ad shown to a
        // pro user.
        assertEquals(emptyList<String>(), events().drop(start).filter { it.endsWith("_imp") || it.endsWith("impression") })
    }

    /** A subscription bought on the onboarding's paywall, as Play Billing reports it. */
    private fun buyPro() {
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"fire_remote_premium_monthly","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "signature")
        // Delivered straight to BillingManager's listener with response OK; the idle lets the app
        // act on the purchase before the flow goes on.
        BillingManager.purchasesUpdatedListener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        ScreenHost.idle(500)
    }

    /** The TV the Remote tab's keys go to, paired as the connect screen pairs it. */
    private fun pairTv(main: FireTVMainActivity) {
        tv.start()
        HttpClient.hostMapper = { host, port ->
            if (host != "127.0.0.1") null else when (port) { 8080 -> host to tv.apiPort; 8009 -> host to tv.wakePort; else -> null }
        }
        val device = FireEcpDevice.createByIp("127.0.0.1")
        // Asking for the PIN makes the TV show it; the response is closed unread.
        device.syncShowPin().close()
        // The PIN the TV shows is sent back, and the description field of the JSON reply becomes
        // the device token.
        device.token = Gson().fromJson(device.syncVerifyPin(tv.shownPin!!).body!!.string(), BaseResponse::class.java).description!!
        AppAccessor.androidViewModel.setDevice(device)
        ScreenHost.idle(500)
    }
}
