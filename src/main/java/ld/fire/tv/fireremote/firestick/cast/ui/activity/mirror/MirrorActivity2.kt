/*
 * Runs the screen-mirroring screen: the user picks a stream quality, then starts or stops
 * mirroring to the selected TV device. onCreate registers the result launchers, subscribes to
 * view-model LiveData and wires the click handlers. The observers keep the quality checkboxes, the
 * start/stop label, the current device and the receiver in step with the view models. A start
 * request passes through a subscription gate for high quality, an optional interstitial ad, a
 * notification-permission check and a device check before the stream view model starts capture.
 * The capture permission result comes back through onScreenCaptureResult, and native ads are
 * requested on each resume unless the user is pro.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.drarovex.mirror.internal.CapturePermissionDenied
import com.drarovex.mirror.internal.CapturePermissionGranted
import app.ads.RemoteAdConfig
import device.Device2
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.StopMirrorCallback
import ld.fire.tv.fireremote.firestick.cast.StreamViewModel
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.contract.ScreenCaptureContract2
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityMirror2Binding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FilePermissionHelper
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.CastController
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil
import app.dlna.AdSpace
import app.dlna.OpenTrigger
import app.dlna.PlaybackState
import com.drarovex.mirror.mjpeg.ConnectionStatus
import com.drarovex.mirror.mjpeg.NotificationGranted
import org.koin.android.ext.android.inject

class MirrorActivity2 : BaseActivity() {
    private val fireTVViewModel by lazy { AppAccessor.androidViewModel }
    private val mirrorAdPosition by lazy { AdSpace.mirror }
    private val streamViewModel: StreamViewModel by inject()
    /**
     * Built on first use with the "screen_mirror" tag and a loading dialog; its device, adbDevice
     * and receiver fields are filled in later by the observers. onDestroy calls cancel on it,
     * which builds it even if nothing has used it yet.
     */
    private val receiverHelper by lazy {
        CastController(this, "screen_mirror") { castStatus ->
            onCastStatusChanged(castStatus)
        }.apply {
            setLoading(FireTVDialogs.createLoading(this@MirrorActivity2))
        }
    }
    /**
     * Last device reported by the view model, of any type; startMirror treats null as no device
     * chosen and opens the connect flow instead.
     */
    private var device: Device2? = null
    private val nativeAdListener = MirrorAdListener(this)
    var _binding: ActivityMirror2Binding? = null
    /**
     * Non-null view of _binding; reading it after onDestroy has cleared _binding throws, so late
     * callbacks must go through _binding instead.
     */
    private val binding: ActivityMirror2Binding get() = _binding!!

    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    var screenCaptureLauncher: ActivityResultLauncher<Unit>? = null
    private var subscribeLauncher: ActivityResultLauncher<OpenTrigger>? = null

    /**
     * Registers for the mirror native ad only when the slot may reload and the user is not pro;
     * otherwise it tells the listener that no ad will load.
     */
    private fun initAd() {
        if (AdRepository.canReload(mirrorAdPosition) && !this.fireTVViewModel.isPro()) {
            AdImpressionReporter.fireNativeMirrorTrigger()
            NativeAdManager.addListener(mirrorAdPosition, nativeAdListener)
        } else {
            nativeAdListener.unableToLoadAd()
        }
    }

    /**
     * Must run during onCreate, because registerForActivityResult is only allowed before the
     * activity reaches STARTED; calling it later would throw.
     */
    private fun initLauncher() {
        // The permission result itself is not used here.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        subscribeLauncher = registerForActivityResult(SubscribeContract(), ::onSubscribeResult)
        screenCaptureLauncher = registerForActivityResult(
            ScreenCaptureContract2(this),
            ::onScreenCaptureResult
        )
    }

    private fun listener() {
        binding.mirrorActivityAppBarBack.setOnClickListener(::onBackClicked)
        binding.mirrorActivityQualityHighBack.setOnClickListener(::onHighQualityClicked)
        binding.mirrorActivityQualityMediumBack.setOnClickListener(::onMediumQualityClicked)
        binding.mirrorActivityQualityLowBack.setOnClickListener(::onLowQualityClicked)
        binding.mirrorActivityQualityHighCheckBox.setOnClickListener(::onHighCheckBoxClicked)
        binding.mirrorActivityQualityMediumCheckBox.setOnClickListener(::onMediumCheckBoxClicked)
        binding.mirrorActivityQualityLowCheckBox.setOnClickListener(::onLowCheckBoxClicked)
        binding.mirrorActivityStartMirror.setOnClickListener(::onStartMirrorClicked)
    }

    private fun observe() {
        this.fireTVViewModel.isUserPro.observe(this, ::onUserProChanged)
        this.fireTVViewModel.wifiState.observe(this, ::onWifiStateChanged)
        streamViewModel.isStreamingLiveData().observe(this, ::updateMirrorButtonText)
        this.fireTVViewModel.receiver.observe(this, ::onReceiverChanged)
        streamViewModel.quality.observe(this, ::updateQualitySelection)
        this.fireTVViewModel.device.observe(this, ::onDeviceChanged)
        streamViewModel.mjpegError.observe(this, ::onNotificationState)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        _binding = ActivityMirror2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets, since enableEdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, ::applySystemBarPadding)

        initLauncher()
        observe()
        listener()
        streamViewModel.initStream()

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so on older versions
        // nothing is requested here.
        if (FilePermissionHelper.checkNotificationsPermission(this).not()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    public override fun onDestroy() {
        // A running stream is not torn down when the screen closes; only an idle stream is
        // destroyed here.
        if (!streamViewModel.isStreaming) {
            streamViewModel.destroyStream()
        }
        receiverHelper.cancel()
        // Ad views and the ad listener are released while _binding is still set, since
        // removeAllViews reaches the ad container through it.
        _binding?.mirrorAd?.removeAllViews()
        NativeAdManager.removeListener(nativeAdListener)
        _binding = null
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad slot is checked again after the user returns from the
        // subscription or ad screens, or after the pro status changes.
        initAd()
    }

    private fun onWifiStateChanged(connected: Boolean) {
        // Losing Wi-Fi closes the screen: the loading dialog is dismissed first so it does not
        // outlive the activity, and the pending cast media file is cleared.
        if (!connected) {
            receiverHelper.dismissLoading()
            CastMessageHelper.showNoWifi(this)
            finish()
            this.fireTVViewModel.setCastMediaFile(null)
        }
    }

    private fun onBackClicked(v: View) {
        this.onBackPressedDispatcher.onBackPressed()
    }

    private fun onHighQualityClicked(v: View) {
        handleHighQualityTap()
    }

    private fun onHighCheckBoxClicked(v: View) {
        handleHighQualityTap()
    }

    /**
     * Shared by the high-quality row and its checkbox. A non-pro user who taps high while already
     * streaming is sent to the subscription screen when remote config both enables subscriptions
     * and limits high quality to pro, and the quality is left unchanged. In every other case high
     * quality is set directly. If the launcher is null, ExternalLauncher opens the subscription
     * screen instead.
     */
    private fun handleHighQualityTap() {
        if (this.streamViewModel.isStreaming && this.fireTVViewModel.isPro().not()) {
            val subEnabled = RemoteAdConfig.enableSubscription() && RemoteAdConfig.mirrorHighProLimited()
            if (subEnabled) {
                val launcher = this.subscribeLauncher
                if (launcher != null) {
                    launcher.launch(OpenTrigger.MIRROR_HIGH)
                } else {
                    ExternalLauncher.launchSubscribe(this, OpenTrigger.MIRROR_HIGH)
                }
                return
            }
        }

        streamViewModel.setQualityHigh()
    }

    private fun onMediumQualityClicked(v: View) {
        streamViewModel.setQualityMedium()
    }

    private fun onMediumCheckBoxClicked(v: View) {
        streamViewModel.setQualityMedium()
    }

    private fun onLowQualityClicked(v: View) {
        streamViewModel.setQualityLow()
    }

    private fun onLowCheckBoxClicked(v: View) {
        streamViewModel.setQualityLow()
    }

    private fun onStartMirrorClicked(v: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            handleStartMirrorAction()
        }
    }

    /**
     * Toggles mirroring. On start, quality 0 means high, as in updateQualitySelection. For
     * example, a non-pro user on quality 0 with both remote flags on is sent to subscribe and
     * mirroring does not start, while quality 1 skips that gate. After that, non-pro users get an
     * interstitial when remote config asks for one, with startMirror passed as its callback.
     */
    private fun handleStartMirrorAction() {
        if (streamViewModel.isStreaming) {
            streamViewModel.stopStream(true)
        } else {
            AdImpressionReporter.clickStartScreenMirroring(streamViewModel.currentQuality())
            if (streamViewModel.currentQuality() == 0 && !this.fireTVViewModel.isPro()) {
                val subEnabled = RemoteAdConfig.enableSubscription() && RemoteAdConfig.mirrorHighProLimited()
                if (subEnabled) {
                    val launcher = this.subscribeLauncher
                    if (launcher != null) {
                        launcher.launch(OpenTrigger.MIRROR_HIGH)
                    } else {
                        ExternalLauncher.launchSubscribe(this, OpenTrigger.MIRROR_HIGH)
                    }
                    return
                }
            }
            if (!fireTVViewModel.isPro() && RemoteAdConfig.fireAndroidInterstitialMirror()) {
                InsertAdController.mirror(activityReference, ::startMirror)
            } else {
                startMirror()
            }
        }
    }

    /**
     * Checks in this order: notification permission, then a known device, then the receiver
     * through receiverHelper before the stream starts. Without a device it launches the device
     * connection flow. Without permission it only sends the request on Android 13+, and the user
     * has to tap start again afterwards.
     */
    private fun startMirror() {
        if (FilePermissionHelper.checkNotificationsPermission(this)) {
            if (null != device) {
                receiverHelper.checkReceiverAndLaunch {
                    streamViewModel.startStream(ScreenCaptureCallback(this@MirrorActivity2))
                }
            } else {
                launcherConnectDevice.launch(Unit)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    /**
     * Fire ECP and ADB devices go to different receiverHelper fields. A null device or any other
     * type updates only the local field and leaves receiverHelper's earlier values in place.
     */
    private fun onDeviceChanged(device: Device2?) {
        if (device is FireEcpDevice) {
            receiverHelper.device = device
        } else if (device is AdbDevice) {
            receiverHelper.adbDevice = device
        }
        this.device = device
    }

    private fun updateMirrorButtonText(isStreaming: Boolean) {
        binding.mirrorActivityStartMirror.text = resources.getString(
            if (isStreaming) {
                R.string.mirror_stop
            } else {
                R.string.mirror_start
            }
        )
    }

    /**
     * A null Intent means capture permission was refused, so the denial is sent as an event and
     * the stream is stopped. A granted Intent is sent as an event first, and then the stream start
     * event fires.
     */
    private fun onScreenCaptureResult(data: Intent?) {
        if (data != null) {
            streamViewModel.sendEvent(CapturePermissionGranted(data))
            streamViewModel.startStreamEvent()
        } else {
            streamViewModel.sendEvent(CapturePermissionDenied)
            streamViewModel.stopStream(StopMirrorCallback())
        }
    }

    private fun onReceiverChanged(receiver: ReceiverUtil) {
        receiverHelper.receiver = receiver
    }

    /**
     * Index mapping: 0 is high and 1 is medium; null and any other value select low. Exactly one
     * checkbox ends up selected.
     */
    private fun updateQualitySelection(quality: Int?) {
        when (quality) {
            0 -> {
                binding.mirrorActivityQualityHighCheckBox.isSelected = true
                binding.mirrorActivityQualityMediumCheckBox.isSelected = false
                binding.mirrorActivityQualityLowCheckBox.isSelected = false
            }

            1 -> {
                binding.mirrorActivityQualityHighCheckBox.isSelected = false
                binding.mirrorActivityQualityMediumCheckBox.isSelected = true
                binding.mirrorActivityQualityLowCheckBox.isSelected = false
            }

            else -> {
                binding.mirrorActivityQualityHighCheckBox.isSelected = false
                binding.mirrorActivityQualityMediumCheckBox.isSelected = false
                binding.mirrorActivityQualityLowCheckBox.isSelected = true
            }
        }
    }

    /**
     * Reacts only to NotificationGranted from the MJPEG status stream and then launches the
     * POST_NOTIFICATIONS request on Android 13+. All other statuses, including null, are ignored.
     */
    private fun onNotificationState(it: ConnectionStatus?) {
        if (it !is NotificationGranted) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    /**
     * The insets are returned unconsumed, so child views still receive them.
     */
    private fun applySystemBarPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    /**
     * Becoming pro hides the ad slot through the listener. Turning non-pro does nothing here, and
     * the next onResume decides whether to show an ad.
     */
    private fun onUserProChanged(isPro: Boolean?) {
        if (isPro == true) {
            nativeAdListener.unableToLoadAd()
        }
    }

    private fun onCastStatusChanged(it: PlaybackState) {

    }

    /**
     * After a successful subscription, if the view model does not yet report pro, the controller's
     * post-subscription step runs with an empty callback.
     */
    private fun onSubscribeResult(subscribed: Boolean) {
        if (subscribed && !this.fireTVViewModel.isPro()) {
            InsertAdController.afterEnterSubscribe(activityReference) { }
        }
    }
}
