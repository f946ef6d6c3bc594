/*
 * Runs the app's main screen: a bottom bar of four tabs (remote, channel, cast, settings) that
 * switch destinations in a navigation host, plus automatic reconnection to the last used device.
 * Scan results from the shared view model go to connectLastDevice and checkDevice, which keep at
 * most one connect job running at a time. queryDevice asks the TV for its info and, if it gets a
 * response, moves on to checkVolumeControl, which records volume support, hands the device to
 * ConnectSuccessLambda and saves its host. When the view model reports a device, any pending
 * connect job is cancelled, then a rating dialog or an interstitial may show and the TV's apps are
 * fetched. Wi-Fi state starts or stops scanning, and tab switches are counted to pace interstitial
 * ads.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.VolumeSupport
import com.google.android.gms.ads.AdInspectorError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityFireTvMainBinding
import ld.fire.tv.fireremote.firestick.cast.service.ActivityBinder
import ld.fire.tv.fireremote.firestick.cast.service.FireDeviceScanner
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.NetworkReceiverMonitor
import app.dlna.AdSpace
import app.ads.RemoteAdConfig
import device.Device2

/**
 * Helper classes in this package receive the activity as a constructor argument and work through
 * its internal members, so those members are shared state, not private details.
 */
class FireTVMainActivity : BaseActivity() {

    private var _binding: ActivityFireTvMainBinding? = null
    /**
     * Throws if read before inflation in onCreate or after onDestroy sets _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * Comes from AppAccessor rather than this activity's ViewModelStore, unlike viewModel below,
     * and is first read in observe.
     */
    internal val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }

    internal val viewModel: FireTVMainViewModel by viewModels()

    /**
     * Index of the selected tab (0 remote, 1 channel, 2 cast, 3 settings). It starts at 0 to match
     * the remote destination that nav opens first.
     */
    private var position = 0

    /**
     * Number of tab switches that passed the change check in nav; showInsertAd reads it to pace
     * interstitials.
     */
    private var count = 0

    /**
     * Holds the auto-connect coroutine; checkDevice won't start another while it is active, and a
     * device update from the view model cancels it.
     */
    private var connectJob: Job? = null

    /**
     * Whether tab taps vibrate; it follows the view model's feedback LiveData.
     */
    private var feedback = true

    /**
     * Read in observe before initAd runs, so a pro user skips the open-ad load; later LiveData
     * changes don't trigger a reload.
     */
    private var isUserPro = false

    private val wifiStateListener by lazy { NetworkReceiverMonitor(this@FireTVMainActivity) }

    internal val connection = DeviceServiceConnection(this@FireTVMainActivity)

    var binder: ActivityBinder? = null

    /**
     * onDestroy unbinds connection only while this is true.
     */
    internal var isBound = false

    /**
     * Connected device, null until the view model reports one; while it is non-null, auto-connect
     * is skipped and the mirror intent is allowed.
     */
    internal var device: Device2? = null

    /**
     * While nothing is connected, every new scan list is searched for the last used device.
     */
    private val deviceListObserver = Observer<List<FireEcpDevice>> {
        if (device == null) connectLastDevice(it)
    }

    /**
     * Assigned in onCreate after observe registers the observers that use it; LiveData delivers
     * only once the activity is started, so it is set by then.
     */
    internal lateinit var discovery: FireDeviceScanner

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the insets listener below pads the root back out
        // of them.
        enableEdgeToEdge()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        _binding = ActivityFireTvMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Padding the root with the system bar insets keeps the tabs clear of the status and
        // navigation bars; returning insets unchanged passes them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // observe must run before initAd, because it reads the pro flag that initAd checks.
        observe()
        nav()
        initAd()

        discovery = AppAccessor.discovery

        // Stopped in onDestroy.
        wifiStateListener.startListening()

        // The bind runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            BindCastServiceIoLambda(this@FireTVMainActivity).run()
        }

        // Back never closes the activity directly: the dialog's Cancel dismisses it, its confirm
        // button closes every screen and ends the process (DialogActionListener).
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitDialog.show()
                // A native ad load is requested on every back press that shows the dialog.
                NativeAdManager.loadNativeAd()
            }
        })

        // Only broadcasts with exactly this action reach receiver.
        val filter = IntentFilter("ld.fire.tv.fireremote.firestick.cast.endCast")
        // API 33 and newer go through ContextCompat with RECEIVER_NOT_EXPORTED; older versions use the plain call, which
        // is why the lint warning is suppressed. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Loads the open ad only for non-pro users, and only when AdRepository allows a reload for
     * that ad space.
     */
    private fun initAd() {
        if (isUserPro.not()) {
            if (AdRepository.canReload(AdSpace.open)) {
                AdRepository.loadAd(application)
            }
        }
    }

    private fun nav() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_activity_navigation) as NavHostFragment
        val navController = navHostFragment.navController

        // Returning false leaves a long press unconsumed, so releasing it still counts as a click
        // on settings.
        binding.mainActivitySettings.setOnLongClickListener { false }

        // The first screen is set up directly, without showInsertAd, so it does not add to count.
        remoteSelect()
        castUnselect()
        settingsUnselect()
        channelUnselect()
        navController.navigate(R.id.fireTVMainRemote)

        binding.mainActivityRemote.setOnClickListener {
            feedback()
            // A tap re-runs only when the tab changes or the nav controller has moved to another
            // destination while position stayed the same; tapping the current tab on its own
            // screen does nothing.
            if (position != 0 || navController.currentDestination?.id != R.id.fireTVMainRemote) {
                position = 0
                showInsertAd()
                AdImpressionReporter.clickTabRemote()
                remoteSelect()
                castUnselect()
                settingsUnselect()
                channelUnselect()
                navController.navigate(R.id.fireTVMainRemote)
            }
        }

        binding.mainActivityChannel.setOnClickListener {
            feedback()
            if (position != 1 || navController.currentDestination?.id != R.id.fireTVMAinChannel) {
                position = 1
                AdImpressionReporter.tabChannel()
                showInsertAd()
                channelSelect()
                remoteUnselect()
                castUnselect()
                settingsUnselect()
                navController.navigate(R.id.fireTVMAinChannel)
            }
        }

        binding.mainActivityCast.setOnClickListener {
            feedback()
            if (position != 2 || navController.currentDestination?.id != R.id.fireTVMainCast) {
                position = 2

                showInsertAd()
                AdImpressionReporter.clickTabCast()
                remoteUnselect()
                castSelect()
                settingsUnselect()
                channelUnselect()
                navController.navigate(R.id.fireTVMainCast)
            }
        }

        binding.mainActivitySettings.setOnClickListener {
            feedback()
            if (position != 3 || navController.currentDestination?.id != R.id.fireTVMainSetting) {
                position = 3
                showInsertAd()
                AdImpressionReporter.clickTabSettings()
                remoteUnselect()
                castUnselect()
                settingsSelect()
                channelUnselect()
                navController.navigate(R.id.fireTVMainSetting)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observe() {
        // Read directly from the view model here, before any isUserPro LiveData update arrives.
        isUserPro = fireTVViewModel.isPro()

        // This first access builds the lazy exit dialog, with its ad turned off.
        exitDialog.showAD(false)

        fireTVViewModel.deviceList.observe(this, deviceListObserver)

        // When Wi-Fi comes up, scanning starts after a 2-second wait on the IO dispatcher; when it
        // drops, stopScan runs and any exception is printed and swallowed.
        fireTVViewModel.wifiState.observe(this) {
            if (it) {
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)
                    discovery.startScan()
                }
            } else {
                try {
                    discovery.stopScan()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The value may be null: canShowGoogleRate then returns early, while discovery.upDevice
        // and queryApps still run. A running auto-connect job is cancelled because a device has
        // already been reported.
        fireTVViewModel.device.observe(this) {
            device = it
            discovery.upDevice(device)
            connectJob?.let { job ->
                if (job.isActive) {
                    job.cancel()
                }
            }

            canShowGoogleRate()

            queryApps()
        }

        fireTVViewModel.getFeedback().observe(this) {
            feedback = it
        }

        fireTVViewModel.isUserPro.observe(this) {
            // A null value counts as not pro.
            isUserPro = it == true
        }
    }

    /**
     * Built on first use in observe; the listener decides what confirm and cancel do.
     */
    private val exitDialog: FireTVCommonDialog by lazy {
        FireTVCommonDialog(this, resources.getString(R.string.exit_program))
            .addListener(DialogActionListener(this)).apply {
                setOnDismissListener { }
            }
    }

    private fun logInspectorError(inspectorError: AdInspectorError) {
        AppLogger.i("-----------------")
    }

    /**
     * Vibration is skipped when the user's feedback setting is off.
     */
    private fun feedback() {
        if (feedback) {
            vibratorStart()
        }
    }

    /**
     * Pulses for 100 ms: API 31+ gets the default vibrator from VibratorManager, API 26+ uses a
     * one-shot VibrationEffect, and older versions use the plain vibrate call.
     */
    private fun vibratorStart() {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }
    }

    /**
     * With a config value of 3, count is 0, 1, 2, 3, 4, 5, 6 on successive switches, so ads show
     * at counts 3 and 6, which are the 4th and 7th switches. A value of 0 or less shows none, but
     * count still increases.
     */
    private fun showInsertAd() {
        val insertTabCount = RemoteAdConfig.fireAndroidInterstitialTab()
        if (insertTabCount > 0) {
            if (count > 0 && count % insertTabCount == 0L) {
                InsertAdController.tab(activityReference)
            }
        }
        count++
    }

    /**
     * A null response or a code other than 200 reports a failed connection and returns before the
     * device is set. A body that parses to null counts as no volume support.
     */
    internal suspend fun checkVolumeControl(fireEcpDevice: FireEcpDevice) {
        val planResponse = fireEcpDevice.syncCheckVolumeControl()
        if (planResponse == null) {
            AdImpressionReporter.deviceConnectFailed("CheckVolumeFail:response is null")
            AdImpressionReporter.automaticConnection(false)
            return
        }

        val responseCode = planResponse.code
        AppLogger.e("responseCode:$responseCode")
        if (planResponse.code != 200) {
            AdImpressionReporter.deviceConnectFailed("CheckVolumeFail:response.code(" + planResponse.code + ") is not 200")
            AdImpressionReporter.automaticConnection(false)
            return
        }
        val volumeSupport =
            GsonUtil.formatResponse(planResponse, VolumeSupport::class.java)

        fireTVViewModel.setVolumeSupport(volumeSupport?.isVolumeControlsSupported ?: false)
        fireEcpDevice.isVolumeControlsSupported = volumeSupport?.isVolumeControlsSupported ?: false

        // This function runs on the IO dispatcher from checkDevice, so the device is set and the
        // toast shown on the main thread.
        withContext(Dispatchers.Main) {
            ConnectSuccessLambda(this@FireTVMainActivity, fireEcpDevice).run()
        }
        // This runs after the main-thread block, on the caller's dispatcher; the saved host is
        // what connectLastDevice later matches against lastDeviceIP.
        viewModel.saveLastDeviceUUID(fireEcpDevice.host)
    }

    /**
     * Nothing happens when no host is stored or when no listed device has that host; otherwise the
     * first match is tried.
     */
    internal fun connectLastDevice(list: List<FireEcpDevice>) {
        val lastDeviceSN = viewModel.lastDeviceIP
        if (!lastDeviceSN.isNullOrEmpty()) {
            list.firstOrNull { device -> device.host == lastDeviceSN }?.let { device ->
                checkDevice(device)
            }
        }
    }

    /**
     * Returns if a device is already connected or a connect job is still active, so repeated scan
     * lists don't start parallel attempts.
     */
    private fun checkDevice(fireEcpDevice: FireEcpDevice) {
        if (device != null) {
            return
        }
        if (connectJob != null && connectJob!!.isActive) {
            return
        }
        // The saved token goes on the device before the query (ConnectWithTokenLambda).
        connectJob = lifecycleScope.launch { StartAutoConnectLambda(this@FireTVMainActivity, fireEcpDevice).run() }
    }

    private fun remoteSelect() {
        binding.mainActivityRemoteImg.isSelected = true
        binding.mainActivityRemoteSelectText.visibility = View.VISIBLE
        binding.mainActivityRemoteUnselectText.visibility = View.GONE
    }

    private fun remoteUnselect() {
        binding.mainActivityRemoteImg.isSelected = false
        binding.mainActivityRemoteSelectText.visibility = View.GONE
        binding.mainActivityRemoteUnselectText.visibility = View.VISIBLE
    }

    private fun castSelect() {
        binding.mainActivityCastImg.isSelected = true
        binding.mainActivityCastSelectText.visibility = View.VISIBLE
        binding.mainActivityCastUnselectText.visibility = View.GONE
    }

    private fun castUnselect() {
        binding.mainActivityCastImg.isSelected = false
        binding.mainActivityCastSelectText.visibility = View.GONE
        binding.mainActivityCastUnselectText.visibility = View.VISIBLE
    }

    private fun channelSelect() {
        binding.mainActivityChannelImg.isSelected = true
        binding.mainActivityChannelSelectText.visibility = View.VISIBLE
        binding.mainActivityChannelUnselectText.visibility = View.GONE
    }

    private fun channelUnselect() {
        binding.mainActivityChannelImg.isSelected = false
        binding.mainActivityChannelSelectText.visibility = View.GONE
        binding.mainActivityChannelUnselectText.visibility = View.VISIBLE
    }

    private fun settingsSelect() {
        binding.mainActivitySettingsImg.isSelected = true
        binding.mainActivitySettingsSelectText.visibility = View.VISIBLE
        binding.mainActivitySettingsUnselectText.visibility = View.GONE
    }

    private fun settingsUnselect() {
        binding.mainActivitySettingsImg.isSelected = false
        binding.mainActivitySettingsSelectText.visibility = View.GONE
        binding.mainActivitySettingsUnselectText.visibility = View.VISIBLE
    }

    /**
     * 显示连接成功
     */
    internal fun showConnectSuccess() {
        // Also reports a successful automatic connection, the counterpart of the failure reports
        // in queryDevice and checkVolumeControl.
        val message = resources.getString(R.string.connect_success)
        FireTvSuccessToast(this, message).show()
        AdImpressionReporter.automaticConnection(true)
    }

    /**
     * Created with the activity's fields, so it exists before onCreate registers it; onDestroy
     * unregisters it.
     */
    private val receiver = EndCastReceiver(this)

    /**
     * Only a null response stops the flow here. Any code is logged and the response is closed
     * unread, then the volume check decides success.
     */
    internal suspend fun queryDevice(fireEcpDevice: FireEcpDevice) {
        AppLogger.e("queryDevice:${fireEcpDevice.host}")
        val planResponse = fireEcpDevice.syncQueryDeviceInfo()
        planResponse?.let { planResponse ->
            val responseCode = planResponse.code
            AppLogger.e("responseCode:$responseCode")
            planResponse.close()
        } ?: run {
            AdImpressionReporter.deviceConnectFailed("QueryDeviceFail:response is null")
            AdImpressionReporter.automaticConnection(false)
            return@queryDevice
        }

        checkVolumeControl(fireEcpDevice)
    }

    /**
     * Only with a connected device: either the rating dialog or the connected-device interstitial
     * is shown, never both.
     */
    private fun canShowGoogleRate() {
        if (device == null) {
            return
        }
        if (fireTVViewModel.canShowRateWithConnectSuccess()) {
            FireTVDialogs.showRateDialog(
                this,
                RemoteAdConfig.rateStyle(),
                fireTVViewModel.canGooglePlayAppReview()
            )
        } else {
            InsertAdController.connectedDevice(activityReference)
        }
    }

    /**
     * Unbinds only if bound, then releases main-activity ads, the receiver and the Wi-Fi listener
     * before dropping the binding.
     */
    override fun onDestroy() {
        if (isBound) {
            unbindService(connection)
            isBound = false
        }
        AdRepository.destoryAdForMainActivity()
        unregisterReceiver(receiver)
        wifiStateListener.stopListening()
        _binding = null
        discovery.stopScan()
        super.onDestroy()
    }

    /**
     * Opens MirrorActivity2 only when the enterMirror extra is true and a device is connected;
     * otherwise the intent is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("enterMirror")) {
            if (device != null) {
                val isEnterMirror = intent.getBooleanExtra("enterMirror", false)
                if (isEnterMirror) {
                    val mirrorIntent = Intent(this, MirrorActivity2::class.java)
                    startActivity(mirrorIntent)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the window-visible flag in the view model while the activity is paused; onResume
        // sets it again.
        fireTVViewModel.isShowWindow(false, this)
    }

    override fun onResume() {
        super.onResume()
        fireTVViewModel.isShowWindow(true, this)
    }

    /**
     * Runs each time the device LiveData emits, in lifecycleScope, so it is cancelled with the
     * activity.
     */
    private fun queryApps() {
        // The TV's apps come as the JSON list the rest of the app parses (fetchAppsLauncher).
        lifecycleScope.launch {
            fetchAppsLauncher(this@FireTVMainActivity)
        }
    }
}
