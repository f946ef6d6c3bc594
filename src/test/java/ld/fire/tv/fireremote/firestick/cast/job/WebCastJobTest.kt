/*
 * Runs the Cast tab's web cast flow under Robolectric against local servers: tv (FireTvStandIn),
 * receiver (ReceiverStandIn) and site, a NanoHTTPD server on loopback. Each test connects through
 * startConnected, which shadows Wi-Fi, pairs with tv by PIN and hands receiver to discovery. It
 * then opens a web screen through open, and for pages on site it drives the WebView's client by
 * hand with loadPage. Casting is judged by what receiver records (castUrls, fetchedBytes) and what
 * tv received. start and stop reset process statics: the view model, discovery, the click
 * debouncer's time, HttpClient.hostMapper and RequestVideoInfo.site. Each test thus begins as a
 * new process would, and the next class finds these values as they were.
 */
package ld.fire.tv.fireremote.firestick.cast.job

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.nsd.NsdServiceInfo
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo
import fi.iki.elonen.NanoHTTPD
import http.HttpClient
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.host.ScreenHost
import ld.fire.tv.fireremote.firestick.cast.host.StartFlow
import ld.fire.tv.fireremote.firestick.cast.service.NsdDiscoveryListener
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.FireTvStandIn
import standin.receiver.ReceiverStandIn
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URI
import java.net.URL
import kotlin.concurrent.thread

/**
 * Web cast from the Cast tab, connected to the stand-in TV and receiver. Robolectric's WebView loads nothing and runs
 * no script, so [loadPage] plays its engine: it fetches the page the WebView was told to load and hands the client
 * the activity installed the calls a WebView makes for it (page started, one request per resource, page finished).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class WebCastJobTest {
    /**
     * tv lists one app, whose id is the one the cast test expects to see launched.
     */
    private val tv = FireTvStandIn("TV", listOf(FireTvStandIn.App("best.ldyt.fire.receiver", "Receiver")))
    /**
     * Started when the instance is built. JUnit builds a new instance per test, so every test gets
     * its own receiver and site, both stopped in stop.
     */
    private val receiver = ReceiverStandIn().startServer()
    /**
     * A site on loopback: a page with two videos and an image, the media it names, and the video site's watch page
     * (its player response: one plain stream on this site and one that needs a signature).
     */
    private val site = object : NanoHTTPD("127.0.0.1", 0) {
        // Port 0 lets the OS pick a free port, read back as listeningPort. /clips.html names its
        // media three ways: root-relative /media/one.mp4, an absolute URL and page-relative
        // media/cat.jpg. This makes loadPage's URI resolution cover all three.
        override fun serve(session: IHTTPSession): Response = if (session.uri == "/clips.html")
            newFixedLengthResponse(Response.Status.OK, "text/html", "<html><head><title>Clips</title></head><body>" +
                "<video src=\"/media/one.mp4\"></video><video src=\"http://127.0.0.1:$listeningPort/media/two.mp4\"></video>" +
                "<img src=\"media/cat.jpg\"></body></html>")
        else if (session.uri == "/watch" && session.parms["v"] == "clip1")
            // /watch answers only for v=clip1. Its player response lists two formats: the first
            // carries only signatureCipher, and the second a plain url back to this server.
            newFixedLengthResponse(Response.Status.OK, "text/html", "<html><body><script>var ytInitialPlayerResponse = " +
                "{\"videoDetails\":{\"title\":\"Clip\"},\"streamingData\":{\"formats\":[{\"signatureCipher\":\"s=AB&url=x\"}," +
                "{\"url\":\"http://127.0.0.1:$listeningPort/media/clip.mp4\",\"qualityLabel\":\"360p\",\"width\":640,\"height\":360}]}};</script></body></html>")
        else newFixedLengthResponse(Response.Status.OK, "video/mp4", "x".repeat(2048))
    }.apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
    /**
     * A getter, so it embeds the port only once the server has started.
     */
    private val page get() = "http://127.0.0.1:${site.listeningPort}/clips.html"

    @Before
    fun start() {
        stopKoin()
        lastClick.setLong(null, 0)
        // Order matters: Koin is stopped and the debouncer zeroed before the view model and
        // discovery are cleared and tv starts.
        newProcess()
        // the stores outlive a test (the file server started by an earlier one reads them): empty the ones used here
        FireTVApplication.cacheUtils["FireTVSetting"]?.apply { putSearchHistory(mutableListOf()); putFavoriteWeb(mutableListOf()) }
        tv.start()
        // Any request for loopback port 8080 is sent to the port tv's API listens on; returning
        // null leaves every other address unmapped.
        HttpClient.hostMapper = { host, port -> if (host == "127.0.0.1" && port == 8080) host to tv.apiPort else null }
    }

    @After
    fun stop() {
        HttpClient.hostMapper = null
        // Restores the extractor's site saved at construction, since the watch-page test points it
        // at loopback.
        RequestVideoInfo.site = videoSite
        tv.stop(); receiver.stop(); site.stop()
        stopKoin()
        // Puts back the view model and discovery that were present when this instance was built,
        // before start cleared them.
        FireTVApplication.viewModel = found.first; FireTVApplication.discovery = found.second
        lastClick.setLong(null, foundClick)
    }

    /**
     * The app's view model and discovery and the tap debouncer's last tap time (on an earlier test's clock) are process
     * statics: each test starts them as a new process does, and leaves them to the next test class as found.
     */
    private val found = FireTVApplication.viewModel to FireTVApplication.discovery
    private val videoSite = RequestVideoInfo.site
    private val lastClick = ClickDebouncer::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
    private val foundClick = lastClick.getLong(null)
    private fun newProcess() {
        // Also called mid-test, so that the search history shown afterwards must come from the
        // FireTVSetting store rather than the old view model.
        FireTVApplication.viewModel = null; FireTVApplication.discovery = null
    }

    /**
     * Same polling as elsewhere: 200 ms steps of looper time, a silent return on timeout.
     */
    private fun waitFor(millis: Long = 8000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) { ScreenHost.idle(200); left -= 200 }
    }

    @Test
    fun searchAWordHistoryShowsItKeptAcrossARestartAndDeletable() {
        val main = startConnected()
        val web = open(main, "kittens")
        // A plain word becomes a search URL: "kittens" loads the search page with q=kittens.
        assertEquals("https://www.google.com/search?q=kittens", shadowOf(web.binding!!.webView).lastLoadedUrl)

        newProcess()
        var search = ScreenHost.start(WebCastSearchActivity::class.java, millis = 500).get()
        assertEquals(listOf("kittens"), rows(search.findViewById(R.id.historyRecycler)).map { it.findViewById<TextView>(R.id.name).text.toString() })
        // Tapping the stored row reopens the same search URL on a new web screen.
        rows(search.findViewById(R.id.historyRecycler))[0].performClick()
        val again = ScreenHost.follow(search, millis = 500)!!.get() as WebCastWebActivity
        assertEquals("https://www.google.com/search?q=kittens", shadowOf(again.binding!!.webView).lastLoadedUrl)
        search = ScreenHost.start(WebCastSearchActivity::class.java, millis = 500).get()
        // Deleting the only entry hides the history section and empties the stored list as well.
        rows(search.findViewById(R.id.historyRecycler))[0].findViewById<View>(R.id.del).performClick()
        ScreenHost.idle(500)
        assertFalse(search.findViewById<View>(R.id.history).isShown)
        assertTrue(AppAccessor.getCacheUtil("FireTVSetting").getSearchHistory().isEmpty())
        // a keyboard's Enter key (pressed, released) opens the web screen once
        val edit = search.findViewById<EditText>(R.id.titleEdit)
        edit.setText("puppies")
        // Both DOWN and UP are sent, as a real key sends them. The sequence drains every started
        // intent, so if both events opened the screen the list would hold two names.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ScreenHost.idle(300)
        assertEquals(listOf(WebCastWebActivity::class.java.name),
            generateSequence { shadowOf(search).nextStartedActivity }.map { it.component!!.className }.toList())
    }

    @Test
    fun pageLinksCastAVideoAndPastTheLimitThePaywall() {
        val web = open(startConnected(), page)
        loadPage(web)
        val links = web.binding!!.webCastLinks
        // The cast button opens the link list, which starts on videos in page order with each src
        // resolved against the page.
        web.binding!!.webCastCast.performClick()
        ScreenHost.idle(300)
        val base = page.substringBeforeLast('/')
        assertEquals(listOf("$base/media/one.mp4", "$base/media/two.mp4"), texts(links.webCastLinkRecycler))
        // The photos tab shows only the image, resolved from page-relative media/cat.jpg.
        links.photos.performClick()
        ScreenHost.idle(300)
        assertEquals(listOf("$base/media/cat.jpg"), texts(links.webCastLinkRecycler))
        links.videos.performClick()
        ScreenHost.idle(300)

        // a video row casts it: the TV launches the receiver app, which is told the video's address and plays it
        rows(links.webCastLinkRecycler)[0].performClick()
        waitFor { receiver.fetchedBytes.isNotEmpty() }
        assertEquals(listOf("$base/media/one.mp4"), receiver.castUrls)
        assertTrue(tv.received.toString(), "launch:best.ldyt.fire.receiver" in tv.received)
        // Remote Config allows a non-pro user 5 web casts; the sixth tap opens the paywall and casts nothing
        val castTwo = { web.binding!!.webCastCast.performClick(); ScreenHost.idle(300); rows(links.webCastLinkRecycler)[1].performClick() }
        // Four more casts, each waiting up to 3 s for castUrls to reach it+2 (2, 3, 4, 5).
        // Together with the first cast this makes 5.
        repeat(4) { castTwo(); waitFor(3000) { receiver.castUrls.size == it + 2 } }
        while (shadowOf(web).nextStartedActivity != null) Unit // forget the screens started so far
        castTwo()
        ScreenHost.idle(1000)
        // Any class in the subscribe package counts, since which paywall the gate picks depends on
        // config.
        assertTrue(shadowOf(web).nextStartedActivity!!.component!!.className.contains(".ui.activity.subscribe."))
        // Still 5: the sixth tap sent nothing to receiver.
        assertEquals(5, receiver.castUrls.size)
    }

    @Test
    fun starFavouritesTheSiteTheGridOpensItAndTheAddDialogRefusesEmpty() {
        val main = startConnected()
        val web = open(main, page)
        loadPage(web)
        // an unpaid user (Remote Config limits web cast) is sent to the paywall and nothing is saved
        val star = web.binding!!.webCastFav
        // Drains earlier intents so that the check below sees only what the star tap starts.
        while (shadowOf(web).nextStartedActivity != null) Unit
        star.performClick()
        ScreenHost.idle(1000)
        // orEmpty turns a missing intent into a failed contains check instead of an exception.
        assertTrue(shadowOf(web).nextStartedActivity?.component?.className.orEmpty().contains(".ui.activity.subscribe."))
        assertFalse(star.isSelected)
        // a pro user saves it; a second tap removes it, a third saves it again
        AppAccessor.androidViewModel._isUserPro.value = true
        star.performClick()
        waitFor { star.isSelected }
        star.performClick()
        waitFor { !star.isSelected }
        // After the second tap, the favourites list is empty again, not just the star unselected.
        assertTrue(AppAccessor.androidViewModel.favoriteWebs.value!!.isEmpty())
        star.performClick()
        waitFor { star.isSelected }
        AppAccessor.androidViewModel._isUserPro.value = null
        // Finishing the web screen returns to main, whose grid should now show the saved site.
        web.finish()
        ScreenHost.idle(500)

        // rows binds every adapter position, so this sees all tiles, including those off screen.
        // Exactly one must show the page address as its name.
        val grid = rows(main.findViewById(R.id.recycler))
        val tile = grid.single { it.findViewById<TextView>(R.id.name)?.text?.toString() == page }
        tile.performClick()
        val opened = ScreenHost.follow(main, millis = 500)!!.get() as WebCastWebActivity
        assertEquals(page, shadowOf(opened.binding!!.webView).lastLoadedUrl)

        // The first grid item opens the add dialog with its address and name fields.
        grid[0].performClick()
        ScreenHost.idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.addressEdit).setText("https://example.org/")
        // Two attempts: first an address with an empty name, then a name with the address cleared.
        // Each must leave the dialog open.
        for (name in listOf("", "Example")) {
            if (name.isNotEmpty()) dialog.findViewById<EditText>(R.id.addressEdit).setText("")
            dialog.findViewById<EditText>(R.id.nameEdit).setText(name)
            // Zeroed before each button tap so the debouncer does not drop the second tap as too
            // soon after the first.
            lastClick.setLong(null, 0)
            dialog.findViewById<View>(R.id.button).performClick()
            ScreenHost.idle(300)
            assertTrue(dialog.isShowing)
        }
        // Neither attempt saved anything: the list still holds only the starred page.
        assertEquals(listOf(page), AppAccessor.androidViewModel.favoriteWebs.value!!.map { it.address })
    }

    @Test
    fun aWatchPageGoesThroughTheExtractorAndItsStreamCasts() {
        // Assigned here and restored in stop, so the extractor fetches watch pages from site.
        RequestVideoInfo.site = "http://127.0.0.1:${site.listeningPort}" // the video site's watch pages, on loopback
        val web = open(startConnected(), "https://www.youtube.com/watch?v=clip1&t=5")
        val view = web.binding!!.webView
        // Only onPageStarted is called, with no page fetch. The watch URL alone is enough for the
        // extractor, which enables the cast button once it is done.
        shadowOf(view).webViewClient.onPageStarted(view, shadowOf(view).lastLoadedUrl, null)
        waitFor { web.binding!!.webCastCast.isEnabled }
        web.binding!!.webCastCast.performClick()
        ScreenHost.idle(300)
        val links = web.binding!!.webCastLinks.webCastLinkRecycler
        val stream = "http://127.0.0.1:${site.listeningPort}/media/clip.mp4"
        // Only the format with a plain url is listed; the one with just signatureCipher does not
        // appear.
        assertEquals(listOf(stream), texts(links))
        rows(links)[0].performClick()
        waitFor { receiver.fetchedBytes.isNotEmpty() }
        assertEquals(listOf(stream), receiver.castUrls)
    }

    /** The start chain, then the stand-in TV paired by PIN and the receiver found on it, as discovery hands it over. */
    private fun startConnected(): FireTVMainActivity {
        val app = RuntimeEnvironment.getApplication()
        onWifi(app)
        val main = StartFlow.toMainScreen { }
        val device = FireEcpDevice.createByIp("127.0.0.1")
        // The sync pairing calls block, so they run on a worker thread, and join waits until the
        // token is set before the device is handed to the view model.
        thread {
            device.syncShowPin()
            // syncShowPin makes tv show a PIN, shownPin reads it back, and verifying it returns
            // JSON whose description field becomes the device token.
            device.token = JSONObject(device.syncVerifyPin(tv.shownPin!!).body!!.string()).getString("description")
        }.join()
        AppAccessor.androidViewModel.setDevice(device)
        ScreenHost.idle(500)
        // Feeds receiver's service straight to the discovery listener as if NSD had resolved it:
        // loopback host, receiver's port and type _ldythttp._tcp.
        NsdDiscoveryListener(AppAccessor.discovery).onServiceResolved(NsdServiceInfo().apply {
            serviceName = "receiver"; serviceType = "_ldythttp._tcp"
            host = InetAddress.getLoopbackAddress(); port = receiver.port
        })
        ScreenHost.idle(500)
        return main
    }

    /** Cast tab, its search bar, [text] typed and searched: the web screen it opens. */
    private fun open(main: FireTVMainActivity, text: String): WebCastWebActivity {
        main.findViewById<View>(R.id.mainActivityCast).performClick()
        ScreenHost.idle(1000)
        main.findViewById<View>(R.id.cast_web_address).performClick()
        val search = ScreenHost.follow(main, millis = 500)!!.get() as WebCastSearchActivity
        // onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search key on
        // the typed text.
        search.findViewById<EditText>(R.id.titleEdit).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        ScreenHost.idle(300)
        // The search screen finishes itself once it has started the web screen, which is followed
        // next.
        assertTrue(search.isFinishing)
        return ScreenHost.follow(search, millis = 500)!!.get() as WebCastWebActivity
    }

    /** What a WebView does for the page it was told to load: started, a request per resource the page names, finished. */
    private fun loadPage(web: WebCastWebActivity) {
        val view = web.binding!!.webView
        // The URL the app told the WebView to load, as recorded by its shadow.
        val url = shadowOf(view).lastLoadedUrl
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, url, null)
        ScreenHost.idle(300)
        // Fetching is blocking network I/O, so it runs on a worker thread. Every
        // shouldInterceptRequest call is made there too, as a WebView calls it off the UI thread.
        thread {
            val html = URL(url).readText()
            val resources = Regex("src=\"([^\"]+)\"").findAll(html).map { URI(url).resolve(it.groupValues[1]).toString() }
            (sequenceOf(url) + resources).forEach { client.shouldInterceptRequest(view, request(it, it == url)) }
        }.join()
        // Called only after every request has been intercepted, then idled so the app's handling
        // reaches the views.
        client.onPageFinished(view, url)
        ScreenHost.idle(500)
    }

    /**
     * Only the URL and the main-frame flag vary; every request is a GET without headers or
     * redirect.
     */
    private fun request(url: String, main: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = main
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Each row as the list shows it: a holder the adapter made and bound for that position. */
    private fun rows(recycler: RecyclerView): List<View> {
        // The unchecked cast lets createViewHolder and bindViewHolder accept the adapter's own
        // holder type.
        @Suppress("UNCHECKED_CAST") val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Builds and binds a fresh holder per position without attaching it, so clicks on these
        // views run the listeners the adapter bound. An empty adapter gives an empty list.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    private fun texts(recycler: RecyclerView) = rows(recycler).map { it.findViewById<TextView>(R.id.link).text.toString() }

    /** The device is on Wi-Fi with this host's LAN address (as in CastJobTest). */
    private fun onWifi(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Throws if the shadow reports no active network. Otherwise that network's capabilities
        // are replaced with Wi-Fi transport alone.
        val net = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(net, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // The first IPv4 address of an interface that is up and not loopback. first throws
        // NoSuchElementException on a host without one.
        val lan = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.first { it is Inet4Address }
        // LinkAddress's constructor is hidden from apps, hence reflection; the prefix length is
        // 24.
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java,
            ClassParameter.from(InetAddress::class.java, lan), ClassParameter.from(Int::class.java, 24))
        shadowOf(cm).setLinkProperties(net, LinkProperties().also {
            // addLinkAddress is hidden as well, so it is also called by reflection.
            ReflectionHelpers.callInstanceMethod<Any>(it, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, address))
        })
    }
}
