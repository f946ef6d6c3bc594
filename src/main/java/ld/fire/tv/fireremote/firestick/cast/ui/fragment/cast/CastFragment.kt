/*
 * Hosts the cast screen: six buttons (web search, subscribe, photo, video, audio, mirror) and a
 * three-column grid of favorite webs with one ad slot. Device, haptic setting, pro status and
 * favorites come from a shared view model and are observed once the view exists. Each button tap
 * vibrates if feedback is on, then hands its action to ClickDebouncer. The media actions first
 * record `type`, then need a device, then file permissions, then start the cast activity through
 * InsertAdController. The permission callback reads `type` later, so it must be set before the
 * request is made.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.RemoteAdConfig
import device.Device2
import app.dlna.AdSpace
import app.dlna.MediaType
import app.dlna.OpenTrigger
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentCastBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.cast.CastFileIntentFactory
import ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror.MirrorActivity2
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastSearchActivity
import app.fire.tv.fireremote.firestick.cast.ui.adapter.WebCastFavAdapter
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FilePermissionHelper
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs

class CastFragment : BaseFragment() {

    /**
     * Nulled in onDestroyView so the fragment does not keep a detached view hierarchy.
     */
    private var _binding: FragmentCastBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Kept in step with the view model's device LiveData; null sends every action to the connect
     * flow instead.
     */
    internal var device: Device2? = null
    /**
     * Starts true and then follows the view model's feedback setting.
     */
    private var feedback = true
    /**
     * Seeded from isPro() in observe and then updated by the isUserPro LiveData.
     */
    internal var isUserPro = false
    /**
     * Assigned in onViewCreated; while it is null, runSubscribe uses ExternalLauncher instead.
     */
    private var subscribeLauncher: ActivityResultLauncher<OpenTrigger>? = null
    internal val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    /**
     * Registered in onCreate, before any click handler can run, so requestPermissionNew always
     * finds it set.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Lazy, so requireActivity runs only on the first vibration, when the fragment is attached;
     * API 31 and above go through VibratorManager.
     */
    private val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    internal val adCast by lazy { AdSpace.cast }
    /**
     * Stored in a field because the permission result arrives asynchronously and must still know
     * which media screen to open; defaults to image.
     */
    private var type : MediaType = MediaType.image

    /**
     * Built on first use; clicks on web items are handled by CastWebActions bound to this
     * fragment.
     */
    internal val adapter by lazy {
        WebCastFavAdapter().apply {
            setListener(CastWebActions(this@CastFragment))
        }
    }

    /**
     * One instance for the fragment's life, so onPause removes the same object that the ad load
     * registered.
     */
    internal val nativeAdListener by lazy { CastNativeAdListener(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback gets a map from each requested permission to whether it was granted.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGrantedMap ->
            handlePermissionResult(isGrantedMap)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        // The Boolean result is passed to onProPromptRequested.
        subscribeLauncher =
            registerForActivityResult(SubscribeContract()) { onProPromptRequested(it) }
        initRecycler()
        addListener()
    }

    override fun onResume() {
        super.onResume()
        // The ad load runs again on every resume, matching the listener removal in onPause.
        initAd()
    }

    override fun onPause() {
        super.onPause()
        NativeAdManager.removeListener(nativeAdListener)
    }

    private fun initAd() {
        // Runs inside lifecycleScope, so the load is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            LoadNativeAdCoroutine(this@CastFragment)()
        }
    }

    private fun initRecycler() {
        val gridLayoutManager = object : GridLayoutManager(requireContext(), 3) {}
        binding.recycler.layoutManager = gridLayoutManager
        // Nested scrolling is off so the grid scrolls with its parent instead of on its own.
        binding.recycler.isNestedScrollingEnabled = false
        // With adPosition 3, items 0 to 2 take one span each and fill a row, item 3 takes all 3
        // spans, and item 4 starts a new row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // The ad item spans the whole row
                return if (i == adapter.adPosition) gridLayoutManager.spanCount else 1
            }
        }
        binding.recycler.adapter = adapter

    }

    private fun addListener() {
        // The vibration sits outside the debounced block, so it fires on every tap even when the
        // action itself is skipped.
        binding.castWebAddress.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { openWebSearch() }
        }
        binding.fragmentCastVip.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { runSubscribe() }
        }
        binding.fragmentCastPhoto.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { runPhotoCast() }
        }
        binding.fragmentCastVideo.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { runVideoCast() }
        }
        binding.fragmentCastAudio.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { runAudioCast() }
        }
        binding.fragmentCastMirror.setOnClickListener {
            if (feedback) vibratorStart()
            ClickDebouncer.setOnClickListenerDebounced { runMirror() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 102 is handled, the code requestPermissionOld uses; an empty result
        // counts as denial, and only the first result is checked.
        when(requestCode) {
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enterCastFileActivity(type)
                } else {
                    FireTVDialogs.showRequestFilePermissionDialog(requireContext())
                }
            }
        }
    }

    private fun observe() {
        // A synchronous read so the pro flag is correct before the LiveData first emits.
        isUserPro = fireTVViewModel.isPro()

        fireTVViewModel.device.observe(viewLifecycleOwner) {
            this.device = it
        }
        fireTVViewModel.getFeedback().observe(viewLifecycleOwner) {
            feedback = it
        }
        fireTVViewModel.isUserPro.observe(viewLifecycleOwner) {
            // A null value counts as not pro.
            isUserPro = it == true
            if (isUserPro) {
                // For pro users the subscribe button is hidden and the ad slot is cleared through
                // the listener's no-ad path.
                binding.fragmentCastVip.visibility = View.GONE
                //去除广告
                nativeAdListener.unableToLoadAd()
            }
        }
        fireTVViewModel.favoriteWebs.observe(viewLifecycleOwner) {
            adapter.upData(it!!)
        }

        // Remote config can hide the subscribe button whatever the user's pro status.
        if (!RemoteAdConfig.enableSubscription()) {
            binding.fragmentCastVip.visibility = View.GONE
        }
    }

    private fun handlePermissionResult(isGrantedMap: Map<String, Boolean>) {
        // FilePermissionHelper decides from the granted map whether the permissions needed for the
        // current `type` were given.
        if (FilePermissionHelper.checkFilePermissionForResult(type, isGrantedMap)) {
            enterCastFileActivity(type)
        } else {
            FireTVDialogs.showRequestFilePermissionDialog(requireContext())
        }
    }

    private fun openWebSearch() {
        if (device != null) {
            startActivity(Intent(requireContext(), WebCastSearchActivity::class.java))
        } else {
            launchConnect()
        }
    }

    private fun runSubscribe() {
        // Null only before onViewCreated has registered the launcher.
        if (subscribeLauncher != null) {
            subscribeLauncher!!.launch(OpenTrigger.CAST)
        } else {
            ExternalLauncher.launchSubscribe(requireContext(), OpenTrigger.CAST)
        }
    }

    private fun onProPromptRequested(isQuit: Boolean) {
        // Shows the post-subscribe interstitial only when the subscription screen was left and the
        // user is still not pro; nothing runs after it.
        if (isQuit && !fireTVViewModel.isPro()) {
            (requireActivity() as? BaseActivity)?.let {
                InsertAdController.afterEnterSubscribe(it.activityReference) {
                }
            }
        }
    }

    private fun runPhotoCast() {
        type = MediaType.image
        if (device != null) {
            checkPermission()
        } else {
            showNoDevice()
        }
        // The click is reported whether or not a device was connected.
        AdImpressionReporter.clickCastPhoto()
    }

    private fun showNoDevice() {
        device?.let { AdImpressionReporter.fireDisconnect(it.name, "abnormal") }
        // Clears the device in the view model and opens the connect flow.
        fireTVViewModel.setDevice(null)
        launchConnect()
    }

    private fun checkPermission() {
        // Permissions are requested only when the pre-check fails; otherwise the cast screen opens
        // at once.
        if (!FilePermissionHelper.checkFilePermissionBeforeRequest(requireContext(), type)) {
            requestPermissions(FilePermissionHelper.getFilePermissionForRequest(type))
        } else {
            enterCastFileActivity(type)
        }
    }

    private fun enterCastFileActivity(type: MediaType) {
        // The intent is built first; InsertAdController decides when the start callback runs. If
        // the host activity is not a BaseActivity, nothing is started.
        val intent = CastFileIntentFactory.getLaunchIntent(requireContext(), type)
        (requireActivity() as? BaseActivity)?.let {
            InsertAdController.beforeEnterCast(it.activityReference, type) {
                startActivity(intent)
            }
        }
    }

    private fun requestPermissions(permissions: Array<String>) {
        // Uses the launcher API, so the result comes back through handlePermissionResult.
        requestPermissionNew(permissions)
    }

    private fun requestPermissionNew(permissions: Array<String>) {
        requestPermissionLauncher.launch(permissions)
    }

    private fun requestPermissionOld(permissions: Array<String>) {
        // Uses request code 102, which onRequestPermissionsResult matches.
        requestPermissions(permissions, 102)
    }

    private fun runVideoCast() {
        type = MediaType.video
        if (device != null) {
            checkPermission()
        } else {
            showNoDevice()
        }
        AdImpressionReporter.clickCastVideo()
    }

    private fun runAudioCast() {
        type = MediaType.audio
        if (device != null) {
            checkPermission()
        } else {
            showNoDevice()
        }
        AdImpressionReporter.castAudioCast()
    }

    /**
     * Mirroring needs a device but neither a media type nor file permissions.
     */
    private fun runMirror() {
        if (device != null) {
            startActivity(Intent(requireContext(), MirrorActivity2::class.java))
        } else {
            showNoDevice()
        }
    }

    private fun vibratorStart() {
        // A 100 ms one-shot at default amplitude; before API 26 the deprecated duration overload
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100L)
        }
    }
}
