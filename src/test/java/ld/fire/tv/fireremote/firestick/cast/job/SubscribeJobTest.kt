/*
 * Drives the app's subscribe screens under Robolectric for a user who has not paid, with billing
 * unable to reach a store. Prices stay in their loading state and Buy starts no activity. Each
 * test reaches a screen through ScreenHost or StartFlow, taps views with tap, reads toasts with
 * toastOf and then checks AppAccessor.androidViewModel.isPro(). newProcess and unpaidAgain reset
 * Koin, ClickDebouncer's last tap time, the pro flag and three Remote Config defaults, because all
 * of these live in statics that carry over from test to test. The last test feeds a purchase
 * straight into BillingManager's listener and watches the keyboard gate open.
 */
package ld.fire.tv.fireremote.firestick.cast.job

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.purchase_google.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory.IntroductoryActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.splash.FireTVSplashActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeNewActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash.SubscribeSplashActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Paywalls, Buy, Restore and the pro gates for a new unpaid user; billing here finds no Play Store. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class SubscribeJobTest {

    /** The sandbox keeps Koin and the tap clock between tests, as one process would not. */
    @Before
    fun newProcess() {
        // Koin refuses a second start while a context is still live. Stopping it here lets the app
        // started in this test register its modules again.
        stopKoin()
        // The private static lastClickTime is reset by reflection to 0. A tap from an earlier test
        // then cannot make the debouncer treat this test's first tap as coming too soon.
        ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /** Later test classes go on with this app's statics: leave them an unpaid user and the shipped config. */
    @After
    fun unpaidAgain() {
        // The purchase test leaves this flag true. Setting it back to null returns it to the state
        // the other tests begin from, where their assertFalse(pro) checks hold.
        AppAccessor.androidViewModel._isUserPro.value = null
        // Undoes the defaults set by the small-paywall test (45 days, micro pay on, "US,GB"): zero
        // days, micro pay off and no listed countries.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("fire_openapp_n_days" to 0,
            "fire_android_enable_rich_micro_pay" to false, "fire_android_rich_country_micro_pay" to ""))
        // Stopped again here so the next test class does not find this test's Koin context still
        // running.
        stopKoin()
    }

    /**
     * Read fresh on every use, because the purchase test polls it until it turns true.
     */
    private val pro get() = AppAccessor.androidViewModel.isPro()

    /**
     * Polls done after every 200 ms of main-looper time, up to millis (8000 by default, so at most
     * 40 rounds). It returns silently on timeout, which leaves the caller's next assert to fail.
     */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    /**
     * Clicks the view with this id, then lets 700 ms of looper time pass so posted work, toasts
     * and started activities settle before the next check.
     */
    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        ScreenHost.idle(700)
    }

    /**
     * isShown needs the view and every ancestor to be visible, so a hidden parent makes this false
     * even when the view itself is VISIBLE.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).isShown

    /** The text of the toast [action] shows (the app's toasts are custom views). */
    private fun toastOf(action: () -> Unit): String {
        // Clears the last recorded toast so that waitFor below waits for the toast the action
        // shows, not one from an earlier step.
        ShadowToast.reset()
        action()
        waitFor { ShadowToast.getLatestToast() != null }
        // Walks the custom toast view depth first and joins every TextView's text in child order;
        // views that are neither text nor group add "". For example, an icon plus a TextView
        // reading "Purchase failed" yields "Purchase failed".
        fun text(v: View): String = if (v is TextView) v.text.toString() else if (v !is ViewGroup) ""
            else (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        // If no toast came within waitFor's 8 s, getLatestToast is still null and this line throws
        // a NullPointerException instead of returning text.
        return text(ShadowToast.getLatestToast().view!!)
    }

    /** Buy with no product from billing: no billing flow opens. */
    private fun buyOpensNothing(screen: Activity, id: Int) {
        tap(screen, id)
        // nextStartedActivity pops the next intent the screen started. Null means the tap started
        // nothing, so no billing flow activity opened.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Main screen, a TV set as connected, the Remote tab's keyboard key tapped. */
    private fun tapKeyboardKey(main: Activity): Intent? {
        // Both taps go through tap so each one settles. Whether the key then opens a paywall or
        // KeybordActivity depends on the pro flag and the config, and the caller checks which.
        tap(main, R.id.mainActivityRemote)
        tap(main, R.id.fragmentRemoteStateKeybord)
        // Pops only the oldest intent not yet read, so a caller that taps twice reads each result
        // separately.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Returns the date daysAgo whole days back as an eight-digit yyyyMMdd integer in the JVM's
     * default zone, the form first_open_day is given here. The Long literal matters: Int
     * arithmetic would overflow past about 24 days (2,147,483,647 / 86,400,000 ≈ 24.8).
     */
    private fun day(daysAgo: Int) =
        SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L)).toInt()

    @Test
    fun newUserOnboardingPaywallShowsLoadingAndRestoresNothing() {
        // the app's settings outlive an earlier test's start in this sandbox: this user never saw the onboarding
        AppAccessor.getCacheUtil("FireTVSetting").put("hasShowSubscribeSplash", false)
        // Starts the splash screen; the 9 s idle that follows lets its timed hand-off start the
        // next screen, which is then followed to the introductory screen.
        val splash = ScreenHost.start(FireTVSplashActivity::class.java, millis = 1000).get()
        ScreenHost.idle(9000)
        val intro = ScreenHost.follow(splash, millis = 1500)!!.get() as IntroductoryActivity
        // Taps Next at most six times and stops as soon as close is visible, so the loop ends on
        // the onboarding paywall page without tapping past it.
        repeat(6) { if (!shown(intro, R.id.close)) tap(intro, R.id.next) }
        val sub = intro.binding!!.sub
        // With no products from billing, both the subscription and the lifetime buttons keep their
        // loading spinners.
        assertTrue(sub.subscribeButton.loading.isShown && sub.subscribeLifetimeButton.loading.isShown)
        buyOpensNothing(intro, R.id.subscribeButton)
        buyOpensNothing(intro, R.id.subscribeLifetimeButton)
        // The onboarding restore reports "Purchase failed", while the settings restore below
        // reports "Product not available": each screen words the empty result differently.
        assertEquals("Purchase failed", toastOf { tap(intro, R.id.subscribeRestore) })
        assertFalse(pro)

        tap(intro, R.id.close)
        // Closing the onboarding starts the main screen, which is followed here so its Settings
        // tab can be tapped.
        val main = ScreenHost.follow(intro, millis = 1500)!!.get()
        tap(main, R.id.mainActivitySettings)
        assertEquals("Product not available", toastOf { tap(main, R.id.fragmentSettingRestoreView) })
        assertFalse(pro)
    }

    @Test
    fun aProKeyOpensThePaywallWhereBuyAndRestoreFindNothingAndTheLinksOpen() {
        val main = StartFlow.toMainScreen { }
        AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        ScreenHost.idle(500)
        val intent = tapKeyboardKey(main)!!
        // For an unpaid user under the default config, the gate's intent targets
        // SubscribeNewActivity. Robolectric only records that intent, so the screen is started by
        // hand below.
        assertEquals(SubscribeNewActivity::class.java.name, intent.component!!.className)
        val paywall = ScreenHost.start(SubscribeNewActivity::class.java, intent, millis = 1500).get()
        assertTrue(shown(paywall, R.id.subscribeButtonLoading))
        buyOpensNothing(paywall, R.id.subscribeButton)
        assertEquals("No purchase to restore", toastOf { tap(paywall, R.id.subscribeRestore) })

        // No activity handles http VIEW intents yet, so the link tap finds no browser and shows
        // this toast.
        assertEquals("No browser found", toastOf { tap(paywall, R.id.subscribePrivacyPolicy) })
        // Registers a browser activity with a VIEW, DEFAULT and http filter in the shadow package
        // manager, so the same taps now resolve and start an intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            val browser = ComponentName("org.example.browser", "Browser")
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        }
        val pages = listOf(R.id.subscribePrivacyPolicy, R.id.subscribeTermOfUse).map {
            tap(paywall, it)
            // Each link must start ACTION_VIEW. Only the last path segment of its URI is compared,
            // so the host the links point to is not checked.
            shadowOf(paywall).nextStartedActivity.run { assertEquals(Intent.ACTION_VIEW, action); data!!.lastPathSegment }
        }
        assertEquals(listOf("privacypolicy.html", "termsofuse.html"), pages)
        tap(paywall, R.id.subscribeBack)
        assertFalse(pro)
    }

    /** getSubscribeIntent: the discounted lifetime page for a listed country only after N days since the first open. */
    @Test
    fun theSmallPaywallComesByCountryAndDaysSinceFirstOpen() {
        // The SIM country is set before the app starts. With "US,GB" listed below, the country
        // check passes, and only the day count decides between the two paywalls.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        val main = StartFlow.toMainScreen { }
        // These are set after the main screen is up, and the gate picks them up on the taps below:
        // 45 days, rich micro pay on, US and GB.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("fire_openapp_n_days" to 45,
            "fire_android_enable_rich_micro_pay" to true, "fire_android_rich_country_micro_pay" to "US,GB"))
        AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        val settings = AppAccessor.getCacheUtil("FireTVSetting")

        // 40 days back crosses a month's end: still before day 45
        settings.put("first_open_day", day(40))
        assertEquals(SubscribeNewActivity::class.java.name, tapKeyboardKey(main)!!.component!!.className)
        // 50 days since first open is past the 45-day threshold, so the same tap now opens
        // SmallSubscribeActivity with isRich set to true.
        settings.put("first_open_day", day(50))
        val intent = tapKeyboardKey(main)!!
        assertEquals(SmallSubscribeActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isRich", false))

        val paywall = ScreenHost.start(SmallSubscribeActivity::class.java, intent, millis = 1000).get()
        assertTrue(shown(paywall, R.id.subscribeButtonLoading))
        buyOpensNothing(paywall, R.id.subscribeButton)
        // The close button is checked only after 5 s more of looper time.
        ScreenHost.idle(5000)
        assertTrue(shown(paywall, R.id.close))
        assertFalse(pro)
    }

    @Test
    fun theOlderPaywallAndTheFourPageFlowOpenInTheirLoadingState() {
        val main = StartFlow.toMainScreen { }
        // Started directly without an intent, since no tap in this test leads to the older
        // paywall.
        val old = ScreenHost.start(SubscribeActivity::class.java, millis = 1500).get()
        assertTrue(shown(old, R.id.subscribeButtonLoading) && shown(old, R.id.subscribeButtonLoading3))
        buyOpensNothing(old, R.id.subscribeButton)
        assertEquals("Purchase failed", toastOf { tap(old, R.id.subscribeRestore) })

        val flow = ScreenHost.start(SubscribeSplashActivity::class.java, millis = 1500).get()
        // Three Continue taps walk through to the page that shows both price buttons.
        repeat(3) { tap(flow, R.id.continueButton) }
        assertTrue(shown(flow, R.id.subscribeButtonLoading) && shown(flow, R.id.subscribeLifetimeButtonLoading))
        buyOpensNothing(flow, R.id.subscribeLifetimeButton)
        ScreenHost.idle(5000)
        tap(flow, R.id.close)
        // Closing the last page of the flow starts FireTVMainActivity. The main screen this test
        // opened is finished at the end.
        assertEquals(FireTVMainActivity::class.java.name, shadowOf(flow).nextStartedActivity.component!!.className)
        assertFalse(pro)
        main.finish()
    }

    /** Only the billing library's own listener may bring a purchase: acknowledged, it makes the user pro. */
    @Test
    fun anAcknowledgedPurchaseFromBillingMakesTheUserProAndOpensTheGate() {
        val main = StartFlow.toMainScreen { }
        AppAccessor.androidViewModel.setDevice(FireEcpDevice.createByIp("127.0.0.1"))
        val paywall = ScreenHost.start(SubscribeNewActivity::class.java, tapKeyboardKey(main), millis = 1500).get()
        assertFalse(pro)
        // A Purchase built from JSON in the billing library's format, with acknowledged set to
        // true.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"fire_remote_yearly_sub_15.99","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"t1","acknowledged":true}""", "sig")
        // Calls the listener the billing client itself would call, with response code OK. The user
        // becomes pro asynchronously, hence waitFor below.
        BillingManager.purchasesUpdatedListener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        waitFor { pro }
        // Becoming pro also finishes the paywall that was open.
        assertTrue(pro && paywall.isFinishing)
        // Once pro, the same key goes straight to KeybordActivity, and the Remote tab hides its
        // subscribe view.
        assertEquals(KeybordActivity::class.java.name, tapKeyboardKey(main)!!.component!!.className)
        assertFalse(shown(main, R.id.fragmentRemoteSubscribe))
    }
}
