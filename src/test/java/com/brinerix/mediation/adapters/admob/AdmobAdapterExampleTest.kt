/*
 * Drives AdmobAdapter the way the Mobile Ads SDK's mediation would. It initializes the adapter,
 * loads a banner and an interstitial, and shows the interstitial while the adapter asks the
 * AdServerStandIn on loopback for bids. Every callback is appended as a string to events, which
 * later steps poll with waitFor and the assertions then check. A second test stops the server and
 * forces ad loads to fail, to show that a banner still loads and a failed load reaches the host as
 * a failure.
 */
package com.brinerix.mediation.adapters.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.tellevo.ads.core.internal.NetworkRequestService
import standin.AdServerStandIn

/**
 * The example of the mediation adapter: the host's part (what the Mobile Ads SDK does when its mediation names
 * AdmobAdapter) asks it for a banner and an interstitial; the ad SDK asks its ad server (a stand-in on loopback)
 * for a bid, then loads the Ad Manager ad with that targeting, and the ad comes back to the host.
 */
// the app starts Koin in onCreate; a test before this one in the same JVM left it started
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class AdmobAdapterExampleTest {
    /**
     * A new server per test instance; start and stop in the setup methods bound its life to one
     * test.
     */
    private val server = AdServerStandIn()
    private val context: Context by lazy { RuntimeEnvironment.getApplication() }
    /**
     * Shared by the load callbacks and by Events, in the order the adapter reports them.
     */
    private val events = mutableListOf<String>()

    @Before
    fun start() {
        // Run before the server starts, so the application created lazily for this test can start
        // Koin again.
        stopKoin()
        server.start()
        // Every ad SDK request now goes to the local server's URL instead of the real host.
        NetworkRequestService.requestHost = server.url
        // the host declares its app id of the ad SDK in its manifest
        val app = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo
        // Keeps any metadata already there and adds the app id, since the ad SDK reads it from the
        // manifest's application metadata.
        app.metaData = (app.metaData ?: Bundle()).apply { putString("com.bees.ads.sdk.APP_ID", "example-app") }
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Idles the main looper in steps of 100 ms for up to 8000 ms, 80 steps. On timeout it returns
     * quietly, so a missing result surfaces at the next !! or assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        var left = 8000L
        while (!done() && left > 0) { ScreenHost.idle(100); left -= 100 }
    }

    /**
     * The ad unit id travels in the "parameter" server parameter, which the adapter reads to know
     * which unit to request; the server then records it in requestedUnits.
     */
    private fun unit(id: String) = Bundle().apply { putString("parameter", id) }

    /**
     * Keeps the loaded ad and logs the result under name. onSuccess returns answer, the Events
     * object the adapter will report clicks, impressions and closing to.
     */
    private open inner class Callback<A, C>(private val name: String, private val answer: C) : MediationAdLoadCallback<A, C> {
        var ad: A? = null
        override fun onSuccess(ad: A): C { this.ad = ad; events += "$name loaded"; return answer }
        override fun onFailure(adError: AdError) { events += "$name failed: ${adError.message}" }
        /**
         * The deprecated string form is logged the same way, so a failure arriving through either
         * overload stops the wait.
         */
        @Deprecated("") override fun onFailure(error: String) { events += "$name failed: $error" }
    }

    /**
     * One class serves both formats, so banner and interstitial events share unprefixed names in
     * the same list.
     */
    private inner class Events : MediationBannerAdCallback, MediationInterstitialAdCallback {
        override fun reportAdClicked() { events += "clicked" }
        override fun reportAdImpression() { events += "impression" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdLeftApplication() { events += "left" }
        override fun onAdFailedToShow(adError: AdError) { events += "show failed" }
    }

    @Test
    fun bannerAndInterstitialComeBackThroughTheAdapter() {
        val adapter = AdmobAdapter()
        adapter.initialize(context, object : InitializationCompleteCallback {
            override fun onInitializationSucceeded() { events += "initialized" }
            override fun onInitializationFailed(error: String) { events += "init failed: $error" }
        }, emptyList())
        // Loads go ahead only once initialization has reported success.
        waitFor { "initialized" in events }

        val banner = Callback<MediationBannerAd, MediationBannerAdCallback>("banner", Events())
        adapter.loadBannerAd(MediationBannerAdConfiguration(context, unit("example-banner"), Bundle(), true, AdSize.BANNER), banner)
        waitFor { banner.ad != null || events.any { it.startsWith("banner failed") } }
        // Throws here if the load failed; the wait above ends on either outcome.
        val container = banner.ad!!.view as ViewGroup
        // The adapter's view is a container whose first child must be the Ad Manager banner that
        // the ad SDK loaded.
        assertTrue("the banner view holds the Ad Manager banner", container.getChildAt(0) is AdManagerAdView)
        // The container is set on a throwaway activity so ScreenHost can read the banner's texts;
        // this only prints and checks nothing.
        println("banner came back: ${ScreenHost.texts(Robolectric.buildActivity(Activity::class.java).setup().get().apply { setContentView(container) })}")

        val interstitial = Callback<MediationInterstitialAd, MediationInterstitialAdCallback>("interstitial", Events())
        adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, unit("example-interstitial"), Bundle(), true), interstitial)
        waitFor { interstitial.ad != null || events.any { it.startsWith("interstitial failed") } }
        // Shown on a fresh activity; the wait below then lasts until the ad reports closed.
        interstitial.ad!!.showAd(Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { "closed" in events }
        println("events: $events")

        // Order matters: the server must have seen the banner unit first and then the interstitial
        // unit, one request each.
        assertEquals(listOf("example-banner", "example-interstitial"), server.requestedUnits)
        // containsAll ignores order and extra entries such as clicks, and requires each listed
        // event at least once.
        assertTrue(events.containsAll(listOf("initialized", "banner loaded", "interstitial loaded", "opened", "impression", "closed")))
    }

    @Test
    fun withoutItsAdServerTheAdStillLoadsAndANoFillReachesTheHost() {
        // Stopped before any request, so the bid request fails; the banner must still load and
        // report success.
        server.stop()
        val adapter = AdmobAdapter()
        val banner = Callback<MediationBannerAd, MediationBannerAdCallback>("banner", Events())
        adapter.loadBannerAd(MediationBannerAdConfiguration(context, unit("example-banner"), Bundle(), true, AdSize.BANNER), banner)
        waitFor { banner.ad != null || events.any { it.startsWith("banner failed") } }
        assertTrue(events.toString(), "banner loaded" in events)

        // Makes the ad loads themselves fail. The finally block resets the static flag so later
        // tests load normally.
        StandInAds.failLoads = true
        try {
            val interstitial = Callback<MediationInterstitialAd, MediationInterstitialAdCallback>("interstitial", Events())
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(context, unit("example-interstitial"), Bundle(), true), interstitial)
            // Any interstitial event ends the wait, and the assertion then requires that the last
            // one be a failure, for example "interstitial failed: ...".
            waitFor { events.any { it.startsWith("interstitial") } }
            assertTrue(events.toString(), events.last().startsWith("interstitial failed"))
        } finally {
            StandInAds.failLoads = false
        }
    }
}
