/*
 * Lists media files of one type, chosen by the "type" extra, lets the user browse them by
 * directory, casts a chosen file to the connected device and then shows playback controls for it.
 * onCreate inflates the binding, registers the result launchers and builds a CastController whose
 * status callback feeds CastFileViewModel.castState. It then sets up the lists, observers and
 * click listeners before checking file permission, loading files and attaching the banner ad. The
 * shared FireTVViewModel supplies the device, receiver and Wi-Fi state, and the castState observer
 * turns each playStatus into icons, elapsed time and error handling. The fields castMediaFile,
 * position, mDuration and isPlaying are shared by observers, click handlers and coroutines, and
 * changeCastFile and positionChange redraw the controls from them.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory
import device.Device2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityCastFileBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import app.fire.tv.fireremote.firestick.cast.ui.adapter.CastAudioFileAdapter
import app.fire.tv.fireremote.firestick.cast.ui.adapter.CastFileAdapter
import app.fire.tv.fireremote.firestick.cast.ui.adapter.CastFileDirectoryNameAdapter
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.FilePermissionHelper
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.utils.MediaThumbnails
import ld.fire.tv.fireremote.firestick.cast.utils.OverlayPermissionUtil
import ld.fire.tv.fireremote.firestick.cast.utils.CastController
import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil
import ld.fire.tv.fireremote.firestick.cast.view.recycler.CustomItemDecoration
import app.dlna.AdSpace
import app.dlna.MediaItem3
import app.dlna.MediaType
import app.dlna.OpenTrigger
import app.dlna.PlaybackAction

/**
 * Title and time text are built by string concatenation at runtime, so the SetTextI18n lint
 * warning is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
class CastFileActivity : BaseActivity() {
    /**
     * Read once from the extras; a missing bundle or key gives false. When true, onCreate seeds
     * the local cast file from the shared view model so the controls appear at once.
     */
    private val isCastWindow: Boolean by lazy {
        intent.extras?.getBoolean("isCastWindow") ?: false
    }
    /**
     * Falls back to "video" when the extra is absent. It picks the list layout, the permission
     * kind and the screen title, and a cast file only gets controls here when its castType equals
     * this value.
     */
    val type: MediaType by lazy {
        MediaType.createByString(intent.extras?.getString("type") ?: "video")
    }
    var _binding: ActivityCastFileBinding? = null

    /**
     * Throws NullPointerException if used before onCreate inflates _binding or after onDestroy
     * clears it, so late callbacks must not reach it.
     */
    val binding get() = _binding !!

    companion object

    /**
     * Only one of adapter and audioAdapter is created, chosen by type; every place that needs the
     * current list repeats the same audio test.
     */
    private var adapter: CastFileAdapter? = null
    private var audioAdapter: CastAudioFileAdapter? = null
    private var directoryNameAdapter: CastFileDirectoryNameAdapter? = null
    /**
     * Mirrors viewModel.castMediaFile but is also set directly by fling and cleared by the stop
     * paths; null means nothing of this screen's type is casting, which hides the controls.
     */
    private var castMediaFile: MediaItem3? = null
    var adView: AdView? = null
    private lateinit var requestFilePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var subscribeLauncher: ActivityResultLauncher<OpenTrigger>
    /**
     * Built in onCreate; the receiver and device observers fill in its targets, and onDestroy
     * stops and cancels it.
     */
    var receiverHelper: CastController? = null

    /**
     * Index in the current adapter list of the file being cast; -1 means unset, and changeCastFile
     * and positionChange clamp it into range.
     */
    var position = - 1
    private var title = ""

    /**
     * Set when a neighbour fling starts and cleared when BUFFERED or PLAYING arrives.
     */
    private var isChangePosition = false
    /**
     * Previous playStatus, kept so that a run of ERROR reports triggers playOnErr only once.
     */
    var lastPlayState: String? = ""
    private var isPlaying = false

    /**
     * Built lazily and kept as one instance so removeItemDecoration can find the exact object that
     * addItemDecoration added.
     */
    private val customItemDecoration by lazy {
        CustomItemDecoration(
            0,
            resources.getDimensionPixelSize(R.dimen.cast_activity_recycler_safe_height),
            0,
            1
        )
    }

    /**
     * Duration from the latest PREPARED or PLAYING status; 0 means unknown and makes the
     * playPosition observer hide the time text.
     */
    private var mDuration: Long = 0

    val viewModel: CastFileViewModel by viewModels()
    /**
     * Taken from AppAccessor instead of viewModels(), so its cast file, device and Wi-Fi state are
     * shared with other screens.
     */
    val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }

    /**
     * Order matters: the binding is inflated before setContentView and any view work, and both
     * launchers are registered inside onCreate because registerForActivityResult must be called
     * before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing plus the inset listener below pad the root view so content stays
        // clear of the system bars.
        enableEdgeToEdge()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        _binding = ActivityCastFileBinding.inflate(layoutInflater)
        // When the subscribe flow returns true and the user is still not pro, InsertAdController
        // runs its after-subscribe step.
        subscribeLauncher = registerForActivityResult(
            SubscribeContract()
        ) { result ->
            if (result && ! fireTVViewModel.isPro()) {
                InsertAdController.afterEnterSubscribe(activityReference) {}
            }
        }
        // Each status the controller reports is pushed into the view model, where the castState
        // observer in observe() handles it.
        receiverHelper = CastController(this,
            statusChange = { castStatus ->
                viewModel.setCastState(castStatus)
            }
        )
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // Every permission result, granted or not, re-runs checkPermission, so a new grant reloads
        // the files at once.
        requestFilePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                checkPermission()
            }
        binding.castActivityTitle.requestFocus()
        initRecycler()
        observe()
        onListener()
        title = FormatUtils.getCastTypeTitle(type)
        setCastTitle(title)
        // Runs after initRecycler and observe so the adapters and directory observer already exist
        // when loading finishes.
        checkPermission()
        initAdLoader()
        if (isCastWindow) {
            viewModel.setCastMediaFile(fireTVViewModel.getCastMediaFileValue())
        }
    }

    /**
     * The controller is stopped before it is cancelled and the binding is cleared before
     * super.onDestroy; any callback arriving later would fail on binding.
     */
    override fun onDestroy() {
        receiverHelper?.stopState()
        _binding = null
        receiverHelper?.cancel()
        receiverHelper = null

        // 确保 `adView` 被正确释放，防止内存泄露
        adView?.apply {
            parent?.let {
                if (it is ViewGroup) {
                    it.removeView(this)
                }
            }
            destroy()
        }
        adView = null

        // 释放适配器和其他资源
        adapter = null
        audioAdapter = null
        directoryNameAdapter = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Last device from the shared view model; the click handlers treat null as not connected and
     * open the reconnect flow.
     */
    var device: Device2? = null

    /**
     * One loading dialog shared by file loading, fling and the controller; each user stores its
     * dialog here, replacing any earlier one.
     */
    var loading: FireTVLoadingDialog? = null
    var isUserPro = false
    val showInsertAd = AtomicBoolean(true)

    /**
     * On API 30 and above the width comes from currentWindowMetrics, which follows the window size
     * in multi-window mode; older versions use the display width.
     */
    private fun getAdWidth(): Int {
        val display = resources.displayMetrics
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            display.widthPixels
        }

        // The anchored adaptive banner takes its width in dp, so pixels are divided by density:
        // 1080 px at density 2.75 gives 392.7, truncated to 392.
        return (adWidthPixels / display.density).toInt()
    }

    /**
     * The dialog is dismissed only after ScanFilesCoroutine returns, because both run in order
     * inside the same launched coroutine.
     */
    private fun getFile() {
        loading = FireTVDialogs.showLoadingDilalog(this)
        lifecycleScope.launch {
            ScanFilesCoroutine()
            loading?.dismiss()
        }
    }

    /**
     * observe() runs before this in onCreate, so isUserPro already reflects
     * fireTVViewModel.isPro() when deciding whether to show the banner.
     */
    private fun initAdLoader() {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            getAdWidth()
        )
        adView = AdRepository.getBanner(
            this,
            AdSpace.castBanner,
            adSize,
            false
        )
        AppLogger.i("isCollapsible=${adView?.isCollapsible()} isLoading=${adView?.isLoading} isSelected=${adView?.isSelected} isActivated=${adView?.isActivated}")
        if (adView != null && ! isUserPro) {
            adView !!.adListener = BannerAdListener(this@CastFileActivity)
            adView?.let {
                // A view can have only one parent and addView throws if it already has one, so a
                // banner reused by AdRepository is detached first.
                if (adView?.parent != null) {
                    AppLogger.i("remove adView")
                    (adView?.parent as ViewGroup).removeView(adView)
                }
                AppLogger.i("add adView ${it.isLoading} ${it.isCollapsible()} ")
                binding.castActivityAd.addView(it)
            }
        } else {
            // No banner or a pro user: both the ad container and its placeholder animation are
            // hidden.
            binding.castActivityAdLottie.visibility = View.GONE
            binding.castActivityAd.visibility = View.GONE
        }
    }

    /**
     * Audio files show in a vertical list, every other type in a three-column grid with side
     * padding. The horizontal directory strip reloads the matching adapter with viewModel.getFiles
     * for the tapped directory name.
     */
    private fun initRecycler() {
        if (type == MediaType.audio) {
            binding.castActivityRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            audioAdapter = CastAudioFileAdapter(this).apply {
                setListener(CastAudioFileClickListener(this@CastFileActivity))
            }
            binding.castActivityRecycler.adapter =
                audioAdapter
        } else {
            binding.castActivityRecycler.layoutManager =
                GridLayoutManager(this, 3)
            adapter = CastFileAdapter(this).apply {
                setListener(CastFileClickListener2(this@CastFileActivity))
            }
            binding.castActivityRecycler.adapter = adapter
            val padding = resources.getDimensionPixelSize(R.dimen.activity_cast_file_recycler_padding)
            binding.castActivityRecycler.setPadding(padding, 0, padding, 0)
        }
        binding.castActivityDirectoryRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        directoryNameAdapter = object : CastFileDirectoryNameAdapter(this) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int, directoryName: String) {
                if (type == MediaType.audio) {
                    audioAdapter?.setList(viewModel.getFiles(context, directoryName).toMutableList())
                } else {
                    adapter?.setList(viewModel.getFiles(context, directoryName).toMutableList())
                }
            }
        }
        binding.castActivityDirectoryRecycler.adapter = directoryNameAdapter
    }

    /**
     * With permission granted, the add button is shown only when the partial-authorization check
     * passes; it lets the user grant more access through requestFilePermissionLauncher, which
     * calls back here. Without permission only the request dialog is shown and no files are
     * loaded.
     */
    private fun checkPermission() {
        if (FilePermissionHelper.checkFilePermission(this, type)) {
            if (FilePermissionHelper.checkFilePermissionPartialDocumentAuthorization(
                    this,
                    type
                )
            ) {
                binding.castActivityAdd.visibility = View.VISIBLE
            } else {
                binding.castActivityAdd.visibility = View.GONE
            }
            getFile()
        } else {
            FireTVDialogs.showRequestFilePermissionDialog(this)
        }
    }

    private fun observe() {
        // isPro is read here and again at the end of observe(), so isUserPro is set before
        // initAdLoader uses it.
        isUserPro = fireTVViewModel.isPro()
        fireTVViewModel.receiver.observe(this) { receiver ->
            receiverHelper?.receiver = receiver
        }
        // Losing Wi-Fi ends the screen: the dialog is closed, a message shown, the activity
        // finished, and the cast file cleared in both view models.
        fireTVViewModel.wifiState.observe(this) { wifiState ->
            if (! wifiState) {
                loading?.dismiss()
                CastMessageHelper.showNoWifi(this)
                finish()
                fireTVViewModel.setCastMediaFile(null)
                viewModel.setCastMediaFile(null)
            }
        }

        // Time text shows only when a duration is known and the current cast file matches this
        // screen's type; for example position 65000 with mDuration 300000 renders
        // convertTime(65000)/convertTime(300000).
        viewModel.playPosition.observe(this) { position ->
            if (mDuration > 0 && type == castMediaFile?.castType) {
                binding.castActivityTime.visibility = View.VISIBLE
                AppLogger.i("CastFile progress $position/$mDuration")
                binding.castActivityTime.text = "${FormatUtils.convertTime(position)}/${
                    FormatUtils.convertTime(mDuration)
                }"
            } else {
                binding.castActivityTime.visibility = View.GONE
            }
        }
        // An empty directory list shows the empty-state image and text instead of a blank screen.
        viewModel.directoryNames.observe(this) {
            directoryNameAdapter?.setData(it)
            if (it.isEmpty()) {
                binding.castActivityEmptImg.visibility = View.VISIBLE
                binding.castActivityEmptText.visibility = View.VISIBLE
            } else {
                binding.castActivityEmptImg.visibility = View.GONE
                binding.castActivityEmptText.visibility = View.GONE
            }
        }
        // ECP devices are handed to the controller as device and ADB devices as adbDevice; other
        // kinds are only stored in the device field.
        fireTVViewModel.device.observe(this) {
            device = it
            if (device is FireEcpDevice) {
                receiverHelper?.device = device as FireEcpDevice
            } else if (device is AdbDevice) {
                receiverHelper?.adbDevice = device as AdbDevice
            }
        }
        // Every cast file change, including null, redraws the controls through changeCastFile.
        viewModel.castMediaFile.observe(this) {
            castMediaFile = it
            AppLogger.i("castMediaFile:$castMediaFile")
            changeCastFile(castMediaFile)
        }
        viewModel.castState.observe(this) { castStatus ->
            if (castStatus != null) {
                // Idle and mirroring sessions carry no cast file
                if (castStatus.type == "None" || castStatus.type == "Mirror" || castStatus.type == "WebMirror") {
                    fireTVViewModel.setCastMediaFile(null)
                    viewModel.setCastMediaFile(null)
                } else {
                    val playState = castStatus.playStatus
                    // Each playStatus string maps to one UI reaction; unknown strings do nothing
                    // but still update lastPlayState.
                    when (playState) {
                        "PREPARED" -> {
                            // PREPARED is shown as paused, only for files whose type is "video";
                            // the duration is stored before showTime so the time observer sees it.
                            AppLogger.i("CastFile state Paused:${castMediaFile?.name}")
                            runOnUiThread {
                                if ((castMediaFile?.type ?: "") == "video") {
                                    showPaused()
                                    mDuration = castStatus.duration
                                    showTime(castStatus.position)
                                }
                            }
                        }

                        "COMPLETED" -> {
                            // Clearing the duration makes the next playPosition update hide the
                            // time text.
                            AppLogger.i("CastFile state Finished:${castMediaFile?.name}")
                            runOnUiThread {
                                resetDuration()
                            }
                        }

                        "ERROR" -> {
                            AppLogger.i("CastFile state Error:${castMediaFile?.name}")
                            // Only the move into ERROR counts: statuses PLAYING, ERROR, ERROR call
                            // playOnErr once, and only while a cast file is set.
                            if (lastPlayState != "ERROR") {
                                if (castMediaFile != null) {
                                    playOnErr()
                                }
                            }
                        }

                        "BUFFERED", "PLAYING" -> {
                            // Re-enables the controls that getStopThenFlingRun may have disabled,
                            // and stores the duration before showTime so the time text uses it.
                            isChangePosition = false
                            AppLogger.i("CastFile state Playing:${castMediaFile?.name},${castStatus.position}")
                            runOnUiThread {
                                val mediaType = castMediaFile?.type ?: ""
                                if (mediaType == "video" || mediaType == "audio") {
                                    showPlaying()
                                    mDuration = castStatus.duration
                                    showTime(castStatus.position)
                                    setPlaybackControllWorking(true)
                                }
                            }
                        }

                        "PAUSED" -> {
                            runOnUiThread {
                                val mediaType = castMediaFile?.type ?: ""
                                if (mediaType == "video" || mediaType == "audio") {
                                    showPaused()
                                }
                            }
                        }

                        "BUFFERING", "PREPARING" -> {
                            AppLogger.i("CastFile state PreparingMedia:${castMediaFile?.name}")
                        }
                        else -> {

                        }
                    }
                    // Recorded after every non-idle status so the next ERROR check compares
                    // against it.
                    lastPlayState = castStatus.playStatus
                }
            }
        }
        isUserPro = fireTVViewModel.isPro()
    }

    /**
     * Works on lastCastMediaFile, the last file that reached PROGRESSING; with none set nothing is
     * reported or shown.
     */
    private fun playOnErr() {
        // Inside apply the MediaItem3 is the receiver, so type below is the file's own type
        // string, not the activity's MediaType.
        lastCastMediaFile?.apply {
            when (type) {
                "video" -> {
                    AdImpressionReporter.castVideoSwitch(this, false)
                }

                "audio" -> {
                    AdImpressionReporter.castAudioSwitch(this, false)
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                CastMessageHelper.showCastErr(this@CastFileActivity)
            }
        }

    }

    /**
     * Set when a fling reaches PROGRESSING and cleared when the next fling reports STATING; it is
     * passed to flingMedia and onCastFileResult as the previous file.
     */
    var lastCastMediaFile: MediaItem3? = null
    /** The device is gone: reported, cleared, and the connect screen opened. */
    private fun showDeviceMissConnect() {
        lifecycleScope.launch(Dispatchers.Main) {
            reconnectDeviceCoroutine(this@CastFileActivity)
        }
    }

    private fun setCastTitle(title: String?) {
        binding.castActivityTitle.text = title
    }

    /**
     * A null file or one of another type hides every control, drops the list decoration and
     * restores the screen title. Otherwise the controls, preview and file name are shown and
     * position is clamped, so -1 or 12 in a 10-item list becomes 0 before positionChange.
     */
    private fun changeCastFile(castMediaFile: MediaItem3?) {
        if (castMediaFile == null || this.type != castMediaFile.castType) {
            binding.castActivityLastOne.visibility = View.GONE
            binding.castActivityNextOne.visibility = View.GONE
            binding.castActivityPlayOrPause.visibility = View.GONE
            binding.castActivityStopCast.visibility = View.GONE
            binding.castActivityDirectoryPreview.visibility = View.GONE
            binding.castActivityTime.visibility = View.GONE
            binding.castActivityRecycler.removeItemDecoration(customItemDecoration)
            setCastTitle(title)
        } else {
            // The stop button being hidden marks the switch from no controls to controls, so the
            // decoration is added only once.
            if (binding.castActivityStopCast.visibility == View.GONE) {
                binding.castActivityRecycler.addItemDecoration(customItemDecoration)
            }
            val data = if (this.type == MediaType.audio) audioAdapter else adapter
            if (this.type == MediaType.video || this.type == MediaType.audio) {
                binding.castActivityPlayOrPause.visibility = View.VISIBLE
            } else {
                binding.castActivityPlayOrPause.visibility = View.GONE
                binding.castActivityTime.visibility = View.GONE
            }
            setCastTitle(castMediaFile.name)
            MediaThumbnails.loadImageForCastMediaFile(
                binding.castActivityDirectoryPreview,
                castMediaFile
            )
            binding.castActivityStopCast.visibility = View.VISIBLE
            binding.castActivityDirectoryPreview.visibility = View.VISIBLE
            if (position == - 1 || position >= (data?.itemCount ?: 0)) {
                position = 0
            }
            positionChange()
        }


    }

    /**
     * Previous and next arrows follow position only while the preview is visible. With 5 items,
     * position 4 shows only previous and position 0 shows only next; position 0 or beyond the list
     * is reset to 0.
     */
    private fun positionChange() {
        val data = if (this.type == MediaType.audio) audioAdapter else adapter
        if (binding.castActivityDirectoryPreview.visibility == View.VISIBLE) {
            if (position <= 0 || position >= (data?.itemCount ?: 0)) {
                position = 0
            }
            binding.castActivityLastOne.visibility =
                if (position == 0) View.GONE else View.VISIBLE
            binding.castActivityNextOne.visibility =
                if (position < (data?.itemCount ?: 0) - 1) View.VISIBLE else View.GONE
        } else {
            binding.castActivityLastOne.visibility = View.GONE
            binding.castActivityNextOne.visibility = View.GONE
        }
    }

    /**
     * The position goes through the view model so the playPosition observer does the rendering.
     */
    private fun showTime(position: Long) {
        viewModel.setPlayPosition(position)
    }

    /**
     * viewModel.flingMedia yields progress states and errors. STATING clears the previous file and
     * shows a loading dialog shared with the controller; PROGRESSING records the new file and
     * redraws the controls; each error kind closes the dialog and gets its own response.
     */
    fun fling(castMediaFile: MediaItem3) {
        lifecycleScope.launch {
            val flingMediaResult = viewModel.flingMedia(castMediaFile, lastCastMediaFile, receiverHelper)
            flingMediaResult.onItem { state ->
                runOnUiThread {
                    // An existing dialog is reused, otherwise a new one is created; the
                    // controller's copy is stored back so both dismiss the same dialog.
                    if (state === OperationState.STATING) {
                        lastCastMediaFile = null
                        receiverHelper?.setLoading(
                            loading ?: FireTVDialogs.createLoading(this@CastFileActivity)
                        )
                        loading = receiverHelper?.loading
                        loading?.show()
                    } else if (state === OperationState.PROGRESSING) {
                        // Shares the file with the app (floating window), reports, rate or insert ad.
                        onCastFileResult(castMediaFile, lastCastMediaFile, null)
                        // onCastFileResult above runs before these assignments, so it still
                        // receives the old lastCastMediaFile as the previous file.
                        this@CastFileActivity.castMediaFile = castMediaFile
                        lastCastMediaFile = this@CastFileActivity.castMediaFile
                        runOnUiThread {
                            setCastTitle(castMediaFile.name)
                            changeCastFile(castMediaFile)
                        }
                        // The controller stays alive: its state polling drives the controls.
                        loading?.dismiss()
                    }
                }
            }.onError { state ->
                runOnUiThread {
                    loading?.dismiss()
                    // Each failure kind has one answer. IP_NULL and ADB_DEVICE_NULL open the
                    // connect screen as DEVICE_NULL does.
                    if (state === ErrorState.WIFI_ERR) {
                        CastMessageHelper.showNoWifi(this@CastFileActivity)
                    } else if (state === ErrorState.DEVICE_NULL) {
                        launcherConnectDevice.launch(Unit)
                    } else if (state === ErrorState.FLING_FAILED) {
                        CastMessageHelper.showCastErr(this@CastFileActivity)
                    } else if (state === ErrorState.IP_NULL) {
                        launcherConnectDevice.launch(Unit)
                    } else if (state === ErrorState.CONNECT_FAILED) {
                        showDeviceMissConnect()
                    } else if (state === ErrorState.ADB_DEVICE_NULL) {
                        launcherConnectDevice.launch(Unit)
                    }
                }
            }
        }
    }

    /**
     * Disables or enables all four control buttons together; getStopThenFlingRun turns them off
     * and the PLAYING state turns them back on.
     */
    fun setPlaybackControllWorking(needWorking: Boolean) {
        binding.castActivityPlayOrPause.isEnabled = needWorking
        binding.castActivityLastOne.isEnabled = needWorking
        binding.castActivityNextOne.isEnabled = needWorking
        binding.castActivityStopCast.isEnabled = needWorking
    }

    /**
     * The in-app review is launched only when requestReviewFlow completes successfully; a failed
     * request is ignored.
     */
    fun showRate() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val reviewManager = ReviewManagerFactory.create(this@CastFileActivity)
                reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        reviewManager.launchReviewFlow(this@CastFileActivity, request.result)
                    }
                }
            }
        }
    }

    /**
     * isPlaying is read by getStopThenFlingRun to decide whether to disable the controls while
     * switching files.
     */
    private fun showPlaying() {
        isPlaying = true
        binding.castActivityPlayOrPause.setImageResource(R.mipmap.fire_tv_cast_pause)
    }

    private fun showPaused() {
        isPlaying = false
        binding.castActivityPlayOrPause.setImageResource(R.mipmap.fire_tv_cast_play)
    }

    private fun resetDuration() {
        mDuration = 0
    }

    /**
     * Job of the latest stop-then-fling, kept so a newer previous or next tap cancels it while it
     * is still running.
     */
    var lastFlingRunnable: Job? = null


    /**
     * Requires Wi-Fi, a device and viewModel.shouldNotCastFile() returning false. The controller's
     * checkReceiverAndLaunch then runs the block, which stores the new position, redraws the
     * arrows, stops status tracking and replaces any running switch job.
     */
    fun stopCastThenFling(castMediaFile: MediaItem3, position: Int) {
        if (WifiUtil.checkWifi(this@CastFileActivity)) {
            if (device != null) {
                if (viewModel.shouldNotCastFile()) {
                    CastMessageHelper.showCanNotCastFile(this@CastFileActivity)
                    return
                }
                receiverHelper?.setLoading(
                    loading ?: FireTVDialogs.createLoading(this@CastFileActivity)
                )
                receiverHelper?.checkReceiverAndLaunch {
                    this@CastFileActivity.position = position
                    isChangePosition = true
                    positionChange()
                    receiverHelper?.stopState()
                    lastFlingRunnable?.apply {
                        if (isActive) {
                            cancel()
                        }
                    }
                    lastFlingRunnable = getStopThenFlingRun(castMediaFile)
                }
            } else {
                launcherConnectDevice.launch(Unit)
            }

        } else {
            CastMessageHelper.showNoWifi(this@CastFileActivity)
        }

    }

    /**
     * Runs on the IO dispatcher, so every view change goes through runOnUiThread. It clears the
     * fling in the view model, sends STOP, resets the UI to no cast file, then flings the new file
     * for ECP or ADB devices and clears the duration.
     */
    private fun getStopThenFlingRun(castMediaFile: MediaItem3) = lifecycleScope.launch(Dispatchers.IO) {
        // While paused, controls are disabled before stopping so they cannot be tapped mid-switch;
        // PLAYING re-enables them later.
        if (! isPlaying) {
            runOnUiThread {
                setPlaybackControllWorking(false)
            }
        }
        viewModel.flingMedia(null)
        castRequestIo(this@CastFileActivity, PlaybackAction.STOP.toRequest())
        runOnUiThread {
            this@CastFileActivity.castMediaFile = null
            setCastTitle(title)
            changeCastFile(null)
            binding.castActivityPlayOrPause.setImageResource(R.mipmap.fire_tv_cast_pause)
        }
        // Both device kinds cast through the receiver app: connect to it if needed, then fling.
        if (device is FireEcpDevice || device is AdbDevice) {
            runOnUiThread {
                adapter?.notifyDataSetChanged()
            }
            FlingMediaCoroutine(castMediaFile)
        }
        resetDuration()

    }

    /**
     * Confirming the dialog stops casting, clears the view model's fling, refreshes both lists and
     * resets title, controls and duration before closing the dialog.
     */
    private fun showStopDialog() {
        FireTVDialogs.showStopCastDialog(this) { dialog ->
            lifecycleScope.launch {
                // The receiver is told to stop; its answer clears the cast file and closes the dialog.
                stopCastIoCoroutine(this@CastFileActivity, dialog)
                viewModel.flingMedia(null)
                runOnUiThread {
                    adapter?.apply {
                        notifyDataSetChanged()
                    }
                    audioAdapter?.apply {
                        notifyDataSetChanged()
                    }
                    this@CastFileActivity.castMediaFile = null
                    setCastTitle(title)
                    changeCastFile(null)
                    dialog.dismiss()
                    binding.castActivityPlayOrPause.setImageResource(R.mipmap.fire_tv_cast_pause)
                    resetDuration()
                }
            }
        }
    }

    /**
     * Wires the add button, back handling and playback buttons. Previous and next cast the
     * neighbour at position minus or plus one, and the stop and play-pause buttons fall back to
     * the reconnect flow when no device is known.
     */
    private fun onListener() {
        binding.castActivityAdd.setOnClickListener {
            requestFilePermissionLauncher.launch(FilePermissionHelper.getFilePermissionForRequest(type))
        }
        // In floating-window mode with a file casting, leaving needs the overlay permission;
        // without it only the request dialog is shown and the screen stays.
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fireTVViewModel.isFloatingWindow() && castMediaFile != null) {
                    if (! OverlayPermissionUtil.commonROMPermissionCheck(this@CastFileActivity)) {
                        FireTVDialogs.showRequestOverlayPermissionDialog(
                            this@CastFileActivity, fireTVViewModel
                        )
                    } else {
                        // The callback disables itself before dispatching again, otherwise the
                        // dispatcher would call it back in a loop instead of running the default
                        // back action.
                        this.isEnabled = false
                        this@CastFileActivity.onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    this.isEnabled = false
                    this@CastFileActivity.onBackPressedDispatcher.onBackPressed()
                }

            }
        })
        binding.castActivityLastOne.setOnClickListener {
            var cc = position - 1
            // getDataByPosition returns nothing for an index outside the list, so tapping at
            // either end starts no fling but is still reported with an empty type.
            val actualData =
                if (type == MediaType.audio) audioAdapter?.getDataByPosition(cc) else adapter?.getDataByPosition(
                    cc
                )
            if (device == null) {
                showDeviceMissConnect()
            } else {
                actualData?.let { it1 ->
                    stopCastThenFling(it1, cc)
                }
            }
            AdImpressionReporter.clickCastPrevious(actualData?.type ?: "")
        }
        binding.castActivityNextOne.setOnClickListener {
            var cc = position + 1
            val actualData =
                if (type == MediaType.audio) audioAdapter?.getDataByPosition(cc) else adapter?.getDataByPosition(
                    cc
                )
            if (device == null) {
                showDeviceMissConnect()
            } else {
                actualData?.let { it1 ->
                    stopCastThenFling(it1, cc)
                }
            }
            AdImpressionReporter.clickCastNext(actualData?.type ?: "")
        }
        binding.castActivityAppBarBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The stop click is reported only in the no-device case, before opening the reconnect
        // flow.
        binding.castActivityStopCast.setOnClickListener {
            if (device == null) {
                AdImpressionReporter.clickCastStop(application, castMediaFile?.castType, false)
                showDeviceMissConnect()
            } else {
                showStopDialog()
            }
        }
        // The play-pause request is sent even when no device is known; a NullPointerException from
        // castRequestIo also opens the reconnect flow, while other failures are caught by
        // runCatching and dropped.
        binding.castActivityPlayOrPause.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickRemotePlayPause()
                if (device == null) {
                    showDeviceMissConnect()
                }
                val actualCastRequest1 = PlaybackAction.PLAY_PAUSE.toRequest()
                lifecycleScope.launch {
                    runCatching {
                        castRequestIo(this@CastFileActivity, actualCastRequest1)
                    }.onFailure {
                        if (it is NullPointerException) {
                            showDeviceMissConnect()
                        }
                    }
                }
            }
        }
    }


}
