/*
 * Hosts an in-app browser that finds castable media on each page and sends a chosen item to the
 * connected TV. The starting address, either a Google search or a full URL, is loaded into the
 * WebView. Each time the view model's url flow emits, JavaScript reads the page's img and video
 * sources and a YouTube id is pulled from the address; the results go to WebCastWebViewModel,
 * whose photo and video lists drive the link panel and its RecyclerView. Tapping a link reaches
 * castWebCastLink, which reports the event and hands the item to CastController once a receiver is
 * confirmed. The shared FireTVViewModel supplies the device, receiver, Wi-Fi, pro and favorites
 * state, and losing the device or Wi-Fi closes the screen.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import app.fire.tv.fireremote.firestick.cast.ui.adapter.WebCastAdapter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.CastController
import app.dlna.JsonModel
import app.dlna.MediaFrame
import app.dlna.VideoLink
import org.json.JSONArray

class WebCastWebActivity : BaseActivity() {

    companion object

    // read by WebProgressChromeClient (Java)
    @JvmField
    var binding: ActivityWebCastWebBinding? = null
    /**
     * Taken from AppAccessor instead of viewModels(), so it is not scoped to this activity.
     */
    internal val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }
    // cast status changes are not handled on this screen
    internal val receiverHelper: CastController by lazy { CastController(this) { _ -> } }
    /**
     * Activity-scoped model holding the found photo and video links, the link count and the
     * current page URL flow.
     */
    val viewModel: WebCastWebViewModel by viewModels()
    private val search: String by lazy {
        val extras = intent.extras
        var search = ""
        if (extras != null && extras.containsKey("search")) {
            extras.getString("search")?.let {
                search = it
            }
        }
        if (!search.startsWith("http://") && !search.startsWith("https://")) {
            "https://www.google.com/search?q=$search"
        } else {
            search
        }
    }
    /**
     * Built on first use and shared by the photo and video lists; setDate swaps which list it
     * shows.
     */
    private val adapter by lazy {
        WebCastAdapter().apply {
            // the click listener holds non-pro users to the web-cast count before casting
            setListener(WebCastLinkClickListener(this@WebCastWebActivity))
        }
    }

    // JS 回调：接收图片链接
    private fun onImagesJsResult(result: String) {
        // evaluateJavascript returns the script's value as JSON text, here an array of src
        // strings. Empty entries are dropped and the rest go to the view model in one call. Text
        // that is not a JSON array is caught and only printed, so nothing is added.
        try {
            val jsonArray = JSONArray(result)
            val imagesUrl = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val url = jsonArray.getString(i)
                if (!url.isNullOrEmpty()) {
                    imagesUrl.add(url)
                }
            }
            viewModel.addImage(imagesUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // JS 回调：接收视频链接
    private fun onVideosJsResult(result: String) {
        // Same parsing as onImagesJsResult, feeding the video list. A page with no video elements
        // yields an empty array, and that empty list is still passed to addVideo.
        try {
            val jsonArray = JSONArray(result)
            val videosUrl = mutableListOf<String>()

            for (i in 0 until jsonArray.length()) {
                val url = jsonArray.getString(i)
                if (!url.isNullOrEmpty()) {
                    videosUrl.add(url)
                }
            }

            viewModel.addVideo(videosUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Encodes the favicon as PNG and then as Base64 with the DEFAULT flag, which wraps the output
     * into lines; the text is handed to WebFavToggleAction with the page URL and title.
     */
    private fun bitmapToBase64(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Reports the tap as a video or photo cast according to the item's type; other JsonModel kinds
     * report nothing. It then gives CastController a loading dialog. Only when
     * checkReceiverAndLaunch calls back does the cast coroutine start, on the IO dispatcher and
     * tied to this activity's lifecycle.
     */
    internal fun castWebCastLink(webCastLink: JsonModel) {
        if (webCastLink is VideoLink) {
            AdImpressionReporter.fireAnClickVideoCast()
        } else if (webCastLink is MediaFrame) {
            AdImpressionReporter.fireAnClickPhotoCast()
        }
        receiverHelper.run {
            setLoading(FireTVDialogs.createLoading(this@WebCastWebActivity))
            checkReceiverAndLaunch {
                lifecycleScope.launch(Dispatchers.IO) {
                    castLinkCoroutine(this@WebCastWebActivity, webCastLink)
                }
            }
        }
    }

    // 获取 YouTube 视频信息
    private fun crawlingYoutube(url: String) {
        // Pulls a video id from a YouTube address. For a shorts path such as
        // /shorts/abc123?feature=share, the prefix is stripped and the query cut off, giving
        // abc123. For a watch query such as v=XYZ&t=10, the query is split into the pairs v=XYZ
        // and t=10, and the value of v, XYZ, is taken. Any other address leaves the id empty, and
        // the lookup is launched either way.
        var videoId = ""
        if (url.startsWith("https://m.youtube.com/shorts/") || url.startsWith("https://www.youtube.com/shorts/")) {
            videoId = url
                .replace("https://m.youtube.com/shorts/", "")
                .replace("https://www.youtube.com/shorts/", "")
                .split("?")[0]
        }
        if (url.startsWith("https://www.youtube.com/watch?") || url.startsWith("https://m.youtube.com/watch?")) {
            val idFlag = "v"
            url
                .replace("https://www.youtube.com/watch?", "")
                .replace("https://m.youtube.com/watch?", "")
                .split("&")
                .associate {
                    // A part with no '=' becomes an empty pair that the filters below remove. A
                    // repeated key keeps its last value, because associate overwrites earlier
                    // entries.
                    val arr = it.split("=")
                    if (arr.size > 1) {
                        return@associate Pair(arr[0], arr[1])
                    }
                    return@associate Pair("", "")
                }
                .filterValues { it.isNotEmpty() && it.isNotBlank() }
                .filterKeys { it.isNotEmpty() && it.isNotBlank() }
                .also {
                    if (it.containsKey(idFlag)) {
                        videoId = it[idFlag].orEmpty()
                    }
                }
        }
        lifecycleScope.launch(Dispatchers.IO) { videoInfoCoroutine(this@WebCastWebActivity, videoId) }
    }

    internal fun eventAddFav() {
        AdImpressionReporter.fireAnClickAddFavorite()
    }

    /**
     * Called last in onCreate, after binding has been assigned, so the layout is present here.
     */
    private fun initRecycler() {
        binding?.run {
            webCastLinks.webCastLinkRecycler.layoutManager = LinearLayoutManager(this@WebCastWebActivity)
            webCastLinks.webCastLinkRecycler.adapter = adapter
        }
    }

    /**
     * Enables JavaScript, which the link-scraping scripts and the bridge need. Also allows mixed
     * HTTP content on HTTPS pages and turns on DOM storage, then installs the clients and loads
     * the starting address.
     */
    private fun initWebView(it: WebView) {
        it.settings.apply {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            loadWithOverviewMode = true
            domStorageEnabled = true
        }

        it.webViewClient = WebCastWebViewClient(this)

        // Registered before loadUrl because an interface added with addJavascriptInterface is only
        // visible to pages loaded after it; pages reach it as LdytUniversal.
        it.addJavascriptInterface(UrlChangeBridge(this), "LdytUniversal")

        it.webChromeClient = WebProgressChromeClient(this)

        it.loadUrl(search)
    }

    /**
     * Wires the toolbar, the address field and the link panel; onCreate calls it after observe().
     */
    private fun listener() {
        binding?.run {
            title.setOnEditorActionListener(SearchEditorActionListener(this, this@WebCastWebActivity))
            // Enter saves the text to search history and loads it under the same search-or-address
            // rule as the starting page. The field is then made unfocusable and the keyboard
            // hidden, so the field gives up focus; a tap on the field or on castWebAddressBack
            // makes it focusable again.
            title.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    val text = title.text.toString()
                    fireTVViewModel.upOrInsertSearchHistory(text)
                    val url = if (!text.startsWith("http://") && !text.startsWith("https://")) {
                        "https://www.google.com/search?q=$text"
                    } else {
                        text
                    }
                    webView.loadUrl(url)
                    title.clearFocus()
                    title.isFocusable = false
                    title.isFocusableInTouchMode = false
                    ExternalLauncher.closeKeyboard(title)
                    true
                } else {
                    false
                }
            }
            title.setOnClickListener {
                title.isFocusable = true
                title.isFocusableInTouchMode = true
                title.requestFocus()
                ExternalLauncher.showKeyboard(title)
            }
            back.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Forward and back only step through the WebView history; their enabled state is
            // refreshed on every URL change.
            webCastNext.setOnClickListener {
                webView.goForward()
            }
            castWebAddressBack.setOnClickListener {
                title.isFocusable = true
                title.isFocusableInTouchMode = true
                title.requestFocus()
                ExternalLauncher.showKeyboard(title)
            }
            webCastLast.setOnClickListener {
                webView.goBack()
            }
            webCastRefresh.setOnClickListener {
                webView.reload()
            }
            // Video tab: both tab labels stay visible and only the selection marker moves. The
            // adapter is refilled from the current video list if one has been posted.
            webCastLinks.videos.setOnClickListener {
                webCastLinks.videos.visibility = View.VISIBLE
                webCastLinks.videosSelect.visibility = View.VISIBLE
                webCastLinks.photos.visibility = View.VISIBLE
                webCastLinks.photosSelect.visibility = View.GONE
                viewModel.videoLinks.value?.let {
                    adapter.setDate(it)
                }
            }
            webCastLinks.photos.setOnClickListener {
                webCastLinks.videos.visibility = View.VISIBLE
                webCastLinks.videosSelect.visibility = View.GONE
                webCastLinks.photos.visibility = View.VISIBLE
                webCastLinks.photosSelect.visibility = View.VISIBLE
                viewModel.photoLinks.value?.let {
                    adapter.setDate(it)
                }
            }
            // Toggles the link panel. An open panel closes. A closed one opens on the videos tab
            // when that tab is shown, otherwise on photos, otherwise it stays closed. The list
            // observers set the tab labels' visibility, so those labels tell which lists currently
            // have items.
            webCastCast.setOnClickListener {
                if (webCastLinks.root.visibility == View.VISIBLE) {
                    webCastLinks.root.visibility = View.GONE
                } else if (webCastLinks.videos.visibility == View.VISIBLE) {
                    webCastLinks.root.visibility = View.VISIBLE
                    webCastLinks.videosSelect.visibility = View.VISIBLE
                    webCastLinks.photosSelect.visibility = View.GONE
                    viewModel.videoLinks.value?.let {
                        adapter.setDate(it)
                    }
                } else if (webCastLinks.photos.visibility == View.VISIBLE) {
                    webCastLinks.root.visibility = View.VISIBLE
                    webCastLinks.videosSelect.visibility = View.GONE
                    webCastLinks.photosSelect.visibility = View.VISIBLE
                    viewModel.photoLinks.value?.let {
                        adapter.setDate(it)
                    }
                } else {
                    webCastLinks.root.visibility = View.GONE
                }
            }
            webCastFav.setOnClickListener {
                // URL, title and favicon are read here on the main thread, where WebView must be
                // used, and only these values go to the IO coroutine. A missing favicon becomes an
                // empty string.
                val url = webView.url.orEmpty()
                val title = webView.title.orEmpty()
                val base64 = webView.favicon?.let {
                    bitmapToBase64(it)
                }.orEmpty()
                // the star's full tap: removes a saved site, else the add event and the web-cast gate
                lifecycleScope.launch(Dispatchers.IO) {
                    WebFavToggleAction(this@WebCastWebActivity, url, base64, title)()
                }
            }
        }
    }

    /**
     * Registers every LiveData observer against this activity's lifecycle, so callbacks stop once
     * it is destroyed.
     */
    private fun observe() {
        fireTVViewModel.apply {
            // Routes the current device to the matching CastController field by its type; a device
            // of any other type is ignored here.
            device.observe(this@WebCastWebActivity) {
                if (it is FireEcpDevice) {
                    receiverHelper.device = it
                } else if (it is AdbDevice) {
                    receiverHelper.adbDevice = it
                }
            }
            receiver.observe(this@WebCastWebActivity) {
                receiverHelper.receiver = it
            }
            // A second device observer closes the screen once the device becomes null; a Wi-Fi
            // state of false does the same below.
            device.observe(this@WebCastWebActivity) {
                if (it == null) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            wifiState.observe(this@WebCastWebActivity) {
                if (!it) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        viewModel.run {
            // When photos arrive, the adapter is refilled only if the photos tab is selected, so
            // an open videos view is not replaced. An empty photo list hides the photos tab and
            // falls back to videos if any exist; otherwise it hides the whole panel.
            photoLinks.observe(this@WebCastWebActivity) { photos ->
                if (photos.isNotEmpty()) {
                    binding?.run {
                        if (webCastLinks.photosSelect.visibility == View.VISIBLE) {
                            adapter.setDate(photos)
                        }
                        webCastLinks.photos.visibility = View.VISIBLE
                    }
                } else {
                    binding?.run {
                        webCastLinks.photos.visibility = View.GONE
                        webCastLinks.photosSelect.visibility = View.GONE
                    }
                    if (!videoLinks.value.isNullOrEmpty()) {
                        binding?.run {
                            webCastLinks.videos.visibility = View.VISIBLE
                            webCastLinks.videosSelect.visibility = View.VISIBLE
                        }
                        videoLinks.value?.let { videos ->
                            adapter.setDate(videos)
                        }
                    } else {
                        binding?.webCastLinks?.root?.visibility = View.GONE
                    }
                }
            }
            // Mirror of the photo observer with the video and photo roles swapped.
            videoLinks.observe(this@WebCastWebActivity) { videos ->
                if (videos.isNotEmpty()) {
                    binding?.run {
                        if (webCastLinks.videosSelect.visibility == View.VISIBLE) {
                            adapter.setDate(videos)
                        }
                        webCastLinks.videos.visibility = View.VISIBLE
                    }
                } else {
                    binding?.run {
                        webCastLinks.videos.visibility = View.GONE
                        webCastLinks.videosSelect.visibility = View.GONE
                    }
                    if (!photoLinks.value.isNullOrEmpty()) {
                        binding?.run {
                            webCastLinks.photos.visibility = View.VISIBLE
                            webCastLinks.photosSelect.visibility = View.VISIBLE
                        }
                        photoLinks.value?.let { photos ->
                            adapter.setDate(photos)
                        }
                    } else {
                        binding?.webCastLinks?.root?.visibility = View.GONE
                    }
                }
            }
            // hasLinks is a count. Above zero enables the cast button and marks its background as
            // selected. Zero or below disables it, and exactly zero also closes the panel.
            hasLinks.observe(this@WebCastWebActivity) {
                AppLogger.i("webCastLinks:$it")
                if (it > 0) {
                    binding?.run {
                        webCastCast.isEnabled = true
                        webCastCastBack.isSelected = true
                    }
                } else {
                    binding?.webCastCast?.isEnabled = false
                    binding?.webCastCastBack?.isSelected = false
                }
                if (it == 0) {
                    binding?.webCastLinks?.root?.visibility = View.GONE
                }
            }
        }
        fireTVViewModel.apply {
            // Hides the upgrade badge only for a pro user; false or a null value shows it.
            isUserPro.observe(this@WebCastWebActivity) {
                if (it == true) {
                    binding?.run {
                        webCastVip.visibility = View.GONE
                    }
                } else {
                    binding?.run {
                        webCastVip.visibility = View.VISIBLE
                    }
                }
            }
            // Any change to the saved favorites re-checks whether the URL shown at that moment is
            // among them. The lookup runs on IO and the star is set back on the main thread.
            favoriteWebs.observe(this@WebCastWebActivity) {
                val url = binding?.webView?.url.orEmpty()
                lifecycleScope.launch(Dispatchers.IO) {
                    val web = AppAccessor.androidViewModel.webWithUrl(url)
                    withContext(Dispatchers.Main) {
                        binding?.webCastFav?.isSelected = web != null
                    }
                }
            }
        }
        // Runs for each URL the view model emits. Old links are cleared first, so links from the
        // previous page are dropped. A non-empty URL then closes the panel, refreshes the favorite
        // star, the back and forward buttons and the address text, and starts two scripts that
        // collect every img and video element's src. Their results arrive later through the
        // callbacks above, and the YouTube lookup follows.
        viewModel.url.asLiveData().observe(this@WebCastWebActivity) {
            viewModel.cleanWebCastLinks()
            if (it.isNotEmpty()) {
                println("URL Changed: $it")
                binding?.run {
                    webCastLinks.root.visibility = View.GONE
                    lifecycleScope.launch(Dispatchers.IO) {
                        val web = AppAccessor.androidViewModel.webWithUrl(it)
                        withContext(Dispatchers.Main) {
                            webCastFav.isSelected = web != null
                        }
                    }
                    webCastLast.isEnabled = webView.canGoBack()
                    webCastNext.isEnabled = webView.canGoForward()
                    title.setText(webView.url)
                    webView.evaluateJavascript(
                        """(function() {
                var videos = document.getElementsByTagName('img');
                var videoUrls = [];
                for (var i = 0; i < videos.length; i++) {
                    videoUrls.push(videos[i].src);
                }
                return videoUrls;
                })();""".trimIndent()
                    ) { result ->
                        onImagesJsResult(result)
                    }
                    webView.evaluateJavascript(
                        """
        (function() {
            var videos = document.getElementsByTagName('video');
            var videoUrls = [];
            for (var i = 0; i < videos.length; i++) {
                videoUrls.push(videos[i].src);
            }
            return videoUrls;
        })();
        """
                    ) { result ->
                        onVideosJsResult(result)
                    }
                    crawlingYoutube(it)
                }
            }
        }
    }

    /**
     * Closes the link panel after a cast succeeds; binding?.run makes this do nothing once binding
     * has been cleared in onDestroy.
     */
    fun castSuccess() {
        binding?.run {
            webCastLinks.root.visibility = View.GONE
        }
    }

    /**
     * Binding is inflated and assigned before anything reads it. The WebView starts loading before
     * the observers and listeners are attached. The cast, back and forward buttons start disabled
     * until the hasLinks and URL observers enable them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWebCastWebBinding.inflate(layoutInflater)
        binding?.run {
            setContentView(root)
            title.setText(search)
            title.clearFocus()
            webCastCast.isEnabled = false
            webCastLast.isEnabled = false
            webCastNext.isEnabled = false
            webCastFav.isSelected = false
            webCastCastBack.isSelected = false
            webView.run {
                initWebView(this)
            }
        }
        // Pads the root by the system bar insets, since edge-to-edge drawing otherwise places
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        observe()
        listener()
        initRecycler()
    }

    /**
     * Stops the controller's state before binding is cleared, then cancels the controller.
     * Clearing binding means later callbacks, including the Java chrome client, find null instead
     * of the destroyed layout.
     */
    override fun onDestroy() {
        receiverHelper.stopState()
        binding = null
        receiverHelper.cancel()
        super.onDestroy()
    }
}
