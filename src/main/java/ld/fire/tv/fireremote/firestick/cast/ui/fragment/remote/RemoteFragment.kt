/*
 * Shows a TV remote screen made of hardware-style buttons, a round direction menu, a touchpad, a
 * keyboard shortcut, a banner ad and a subscribe button. onViewCreated registers the subscribe
 * launcher and then runs observe, addAd, addListener and fitLayout in that order. Observers copy
 * device, feedback and pro state from FireTVViewModel and the touch mode from RemoteViewModel into
 * fields that the click paths read later. A button click vibrates if enabled, is debounced, and
 * then goes to action(), which checks the device, volume support and pro limits, may show a rate
 * dialog or interstitial, and finally calls launchRemoteKey in lifecycleScope. The binding exists
 * only between onCreateView and onDestroyView.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ads.RemoteAdConfig
import device.Device2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentRemoteBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord.KeybordActivity
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.DisplayUtils
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import ld.fire.tv.fireremote.firestick.cast.utils.ResourceColors
import ld.fire.tv.fireremote.firestick.cast.utils.TouchpadHandler
import app.dlna.AdSpace
import app.dlna.OpenTrigger

/**
 * Serves as the click listener for most remote buttons; a click on any of them ends in action()
 * with isTouchView false.
 */
class RemoteFragment : BaseFragment(), View.OnClickListener {

    /**
     * Taken from AppAccessor on first access rather than from viewModels(), unlike viewModel
     * below, which is scoped to this fragment.
     */
    internal val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }
    /**
     * Null means no connected device; the device observer sets it, and checkDevice reads it before
     * any key is sent.
     */
    internal var device: Device2? = null
    /**
     * Whether taps vibrate; it stays true until the getFeedback observer delivers a value.
     */
    private var feedback = true
    /**
     * Seeded from isPro() at the start of observe and then kept current by the isUserPro observer;
     * action, addAd and the keyboard click read it.
     */
    internal var isUserPro = false
    /**
     * Null until onViewCreated registers it; launchSubscribe and the subscribe button fall back to
     * ExternalLauncher while it is null.
     */
    private var subscribeLauncher: ActivityResultLauncher<OpenTrigger>? = null
    /**
     * Non-null from onCreateView until onDestroyView sets it back to null.
     */
    internal var _binding: FragmentRemoteBinding? = null
    private val viewModel: RemoteViewModel by viewModels()
    /**
     * Kept so onPause/onResume can forward to the banner and onDestroyView can detach it from its
     * frame.
     */
    internal var adView: AdView? = null

    /**
     * Throws a NullPointerException if read outside the view lifecycle, for example from a
     * callback that arrives after onDestroyView.
     */
    internal val binding
        get() = _binding!!

    /**
     * Width in dp used to size the adaptive banner: window pixels divided by density, truncated,
     * so 1080 px at density 2.75 gives 392 dp. On API 30 and above it uses the current window
     * bounds, which follow split-screen, otherwise the full display width.
     */
    private val adWidth: Int
        get() {
            val displayMetrics = resources.displayMetrics
            val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                displayMetrics.widthPixels
            }
            val density = displayMetrics.density
            return (adWidthPixels / density).toInt()
        }

    /**
     * Each read of this getter builds a new listener. It marks the view selected on DOWN and
     * clears it on UP or CANCEL for the pressed look, and it returns false so the click listener
     * still receives the event.
     */
    @get:SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener
        get() = View.OnTouchListener { v, event ->
            AppLogger.i("---------v" + v.id + "----" + event.action)
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.isSelected = true
            }
            if (event.action == MotionEvent.ACTION_CANCEL) {
                v.isSelected = false
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.isSelected = false
            }
            false
        }

    /**
     * Does nothing when no device is connected, because checkDevice then opens the connect screen.
     * The checks run in order: volume support, touchpad limit, mute limit, sleep limit. So mute on
     * a device without volume support shows the volume message even for a user who is not pro.
     */
    internal fun action(viewId: Int, isTouchView: Boolean) {
        if (checkDevice()) {
            // Check for volume controls that require volume adjustment support
            if ((viewId == R.id.fragmentRemoteMute || viewId == R.id.fragmentRemoteVolAdd || viewId == R.id.fragmentRemoteVolDel) && fireTVViewModel.volumeSupport.value != true) {
                CastMessageHelper.showVolumeCannontBeAdjusted(requireContext())
                return
            }

            // Check for pro limitations
            if (isTouchView && !isUserPro && (RemoteAdConfig.enableSubscription() && RemoteAdConfig.touchPadProLimited())) {
                // Trigger pro subscription
                launchSubscribe(OpenTrigger.REMOTE_TOUCHPAD)
                return
            }

            // If it's a mute button and user is not pro and pro limited is enabled, open the subscribe screen
            if (viewId == R.id.fragmentRemoteMute && !isUserPro && (RemoteAdConfig.muteProLimited())) {
                launchSubscribe(OpenTrigger.REMOTE_TOUCHPAD)
                return
            }

            if (viewId == R.id.fragmentRemoteSleep && !isUserPro && (RemoteAdConfig.powerProLimited())) {
                launchSubscribe(OpenTrigger.REMOTE_TOUCHPAD)
                return
            }

            // Show the rate dialog or an interstitial ad if one is due
            showRate()

            // The key is sent inside lifecycleScope, so the send is tied to the fragment's
            // lifecycle.
            lifecycleScope.launch {
                launchRemoteKey(viewId, isTouchView)
            }
        }
    }

    /**
     * Requests a banner sized to adWidth for the current orientation. A pro user or a missing
     * banner hides both the frame and the Lottie placeholder instead.
     */
    private fun addAd() {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
        val adView = AdRepository.getBanner(requireActivity(), AdSpace.remoteBanner, adSize)
        AppLogger.i("isCollapsible=${adView?.isCollapsible} isLoading=${adView?.isLoading} isSelected=${adView?.isSelected} isActivated=${adView?.isActivated}")
        if (adView != null && !isUserPro) {
            adView.adListener = RemoteAdListener(
                adView,
                this
            )
            this.adView = adView
            // The repository can return an AdView that is still attached elsewhere; a view can
            // have only one parent, so addView would throw without this removal.
            adView.parent?.let {
                AppLogger.i("remove adView")
                (it as ViewGroup).removeView(adView)
            }
            AppLogger.i("add adView ${adView.isLoading} ${adView.isCollapsible} ")
            binding.fragmentRemoteAdFrame.addView(adView)
        } else{
            binding.fragmentRemoteAdLottie.visibility = View.GONE
            binding.fragmentRemoteAdFrame.visibility = View.GONE
        }
    }

    /**
     * Buttons get touchListener for the pressed state and this fragment for clicks; cast, connect,
     * mode, keyboard and subscribe use their own lambdas.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addListener() {
        binding.fragmentRemoteConnect.setOnTouchListener(touchListener)
        binding.fragmentRemoteBack.setOnTouchListener(touchListener)
        binding.fragmentRemoteHome.setOnTouchListener(touchListener)
        binding.fragmentRemoteMenu.setOnTouchListener(touchListener)
        binding.fragmentRemoteSleep.setOnTouchListener(touchListener)
        binding.fragmentRemotePlay.setOnTouchListener(touchListener)
        binding.fragmentRemoteStateKeybord.setOnTouchListener(touchListener)
        binding.fragmentRemoteStateChange.setOnTouchListener(touchListener)
        binding.fragmentRemoteBackward.setOnTouchListener(touchListener)
        binding.fragmentRemoteForward.setOnTouchListener(touchListener)
        binding.fragmentRemoteVolAdd.setOnTouchListener(touchListener)
        binding.fragmentRemoteVolDel.setOnTouchListener(touchListener)
        binding.fragmentRemoteMute.setOnTouchListener(touchListener)
        binding.fragmentRemoteBack.setOnClickListener(this)
        binding.fragmentRemoteHome.setOnClickListener(this)
        binding.fragmentRemoteMenu.setOnClickListener(this)
        binding.fragmentRemoteSleep.setOnClickListener(this)
        binding.fragmentRemoteVolAdd.setOnClickListener(this)
        binding.fragmentRemoteVolDel.setOnClickListener(this)
        binding.fragmentRemoteMute.setOnClickListener(this)
        binding.fragmentRemoteBackward.setOnClickListener(this)
        binding.fragmentRemoteForward.setOnClickListener(this)
        // The cast icon always opens the connect flow, whether or not a device is connected.
        binding.fragmentRemoteCast.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                showNoDeviceConnect()
            }
        }
        // The instance is created with this fragment and the round menu views and is not kept.
        RoundMenuClickListener(
            this,
            binding.fragmentRemoteRoundMenuView.root,
            binding.fragmentRemoteRoundMenuView.fragmentRemoteCenter
        )
        binding.fragmentRemotePlay.setOnClickListener(this)
        // The touch area is bound to a DirectionListener that holds this fragment.
        val touchPadHandler = TouchpadHandler("free")
        touchPadHandler.bindTouchView(
            binding.fragmentRemoteRoundTouchView,
            DirectionListener(this)
        )
        // feedback() runs outside the debouncer, so a tap that is debounced away still vibrates.
        binding.fragmentRemoteConnect.setOnClickListener {
            feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                launchConnect()
            }
        }
        binding.fragmentRemoteStateChange.setOnClickListener {
            feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickRemoteChangeMode()
                viewModel.changeRemoteState()
            }
        }
        binding.fragmentRemoteStateKeybord.setOnClickListener {
            feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickRemoteKeyboard()
                // The keyboard needs a connected device and is checked against the pro limit
                // before KeybordActivity opens.
                if (checkDevice()){
                    if (!isUserPro && (RemoteAdConfig.keyboardProLimited()) ) {
                        // Trigger pro subscription
                        launchSubscribe(OpenTrigger.REMOTE_TOUCHPAD)
                        return@setOnClickListenerDebounced
                    }
                    val intent = Intent(requireActivity(), KeybordActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.fragmentRemoteSubscribe.setOnClickListener {
            feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                // The Elvis operator opens the subscribe screen externally when the launcher is
                // not registered yet.
                subscribeLauncher?.launch(OpenTrigger.REMOTE)
                    ?: ExternalLauncher.launchSubscribe(requireContext(), OpenTrigger.REMOTE)
            }
        }
    }

    /**
     * Has a side effect: when it returns false it has already opened the connect screen.
     */
    private fun checkDevice(): Boolean {
        if (device == null) {
            showNoDeviceConnect()
            return false
        }
        return true
    }

    internal fun feedback() {
        if (feedback) {
            vibratorStart()
        }
    }

    /**
     * Makes the icon square, sized to the button's measured height. Example: a button 120 px tall
     * gets 120x120 icon bounds. The listener removes itself after the first layout pass.
     */
    private fun FragmentRemoteBinding.fitButtonSize(imageButton: AppCompatImageButton, drawableId: Int) {
        // lateinit lets the lambda refer to itself so that it can unregister on its first call.
        lateinit var view: ViewTreeObserver.OnGlobalLayoutListener
        view = ViewTreeObserver.OnGlobalLayoutListener {
            imageButton.viewTreeObserver.removeOnGlobalLayoutListener(view)
            val measuredHeight = imageButton.measuredHeight
            val drawable = ResourcesCompat.getDrawable(imageButton.resources, drawableId, null)
            // If the drawable cannot be loaded, it is null and the button ends up with no icon.
            drawable?.setBounds(0, 0, measuredHeight, measuredHeight)
            imageButton.setImageDrawable(drawable)
        }
        imageButton.viewTreeObserver.addOnGlobalLayoutListener(view)
    }

    /**
     * Caps the touchpad's maximum height at 30.75% of the maximum window height, so 2400 px gives
     * 738 px. It runs on onViewCreated, onResume and every configuration change. The GCD only
     * feeds the log's aspect ratio: 1080x2400 has a GCD of 120 and logs [9,20].
     */
    private fun FragmentRemoteBinding.fitLayout() {
        val metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(requireActivity())
        val bounds = metrics.bounds
        val gcd = DisplayUtils.findGCD(bounds.width(), bounds.height())
        AppLogger.i("fitLayout width=${bounds.width()} height=${bounds.height()} [${bounds.width()/gcd},${bounds.height()/gcd}]")
        val set = ConstraintSet()
        // Cloning the current constraints keeps every other constraint and changes only the
        // touchpad's max height.
        set.clone(binding.fragmentRemoteView)
        set.constrainMaxHeight(
            binding.fragmentRemoteRoundTouchView.id,
            (bounds.height() * 0.3075).toInt()
        )
        set.applyTo(binding.fragmentRemoteView)
        // Each call registers a fresh one-shot layout listener per button, so icons are resized
        // again after every refit.
        fitImageButton()
    }

    internal fun showDeviceMissConnect() {
        // ReconnectLambda runs as the coroutine body on the main dispatcher with this fragment as
        // its argument.
        lifecycleScope.launch(Dispatchers.Main, block = ReconnectLambda(this@RemoteFragment))
    }

    private fun showNoDeviceConnect() {
        launchConnect()
    }

    /**
     * A due rate dialog takes priority. Otherwise an interstitial shows on every adCount-th remote
     * use for users who are not pro: with adCount 5, counts 5 and 10 show one and count 7 does
     * not. An adCount of 0 or a remoteCount of 0 shows nothing.
     */
    private fun showRate() {
        if (fireTVViewModel.canShowRateWithRemote()) {
            FireTVDialogs.showRateDialog(requireContext(), RemoteAdConfig.rateStyle(), fireTVViewModel.canGooglePlayAppReview())
        }else {
            val remoteCount = fireTVViewModel.getRemoteCount()
            if (remoteCount > 0) {
                val adCount = RemoteAdConfig.fireAndroidInterstitialRemote()
                // Pro status here comes from fireTVViewModel.isPro(), not from the isUserPro
                // field.
                if (adCount > 0 && remoteCount % adCount == 0L && !fireTVViewModel.isPro()) {
                    val activity = requireActivity()
                    (activity as? BaseActivity)?.let {
                        InsertAdController.remote(it.activityReference)
                    }
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms. On API 31 and above the vibrator comes from VibratorManager; on API 26
     * and above a VibrationEffect is used; older versions use the long overload.
     */
    private fun vibratorStart() {
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrator = (requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }
    }

    /**
     * A null view is ignored. The vibration is immediate, while action() runs only if the
     * debouncer lets the click through.
     */
    override fun onClick(view: View?) {
        view?.let {
            AppLogger.i("---------v" + it.id)
            feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                action(it.id, /* isTouchView */ false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the touchpad cap and the icon sizes because the window bounds may have
        // changed, for example on rotation.
        binding.fitLayout()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container; the fragment manager adds
        // the returned root.
        this._binding = FragmentRemoteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the banner only when its parent is a FrameLayout, so the same AdView can be
        // attached again by a later addAd.
        adView?.let { mAdView ->
            mAdView.parent?.let {
                if (it is FrameLayout){
                    it.removeView(this.adView)
                }
            }
        }
        AppLogger.i("AdmobRepository adView removeView")
        // Cleared after the ad is detached; any binding access after this point throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Banner refresh is paused while the fragment is not visible and resumed in onResume.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refit on each resume because window metrics may change while the fragment is paused, for
        // example in multi-window.
        binding.fitLayout()
        adView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback gets true when the subscribe screen returns it; if the user is still not
        // pro, an after-subscribe interstitial is shown.
        subscribeLauncher = registerForActivityResult(SubscribeContract()) { result ->
            // Back from the subscribe screen while still not pro
            if (result && !fireTVViewModel.isPro()) {
                val activity = requireActivity()
                (activity as? BaseActivity)?.let {
                    InsertAdController.afterEnterSubscribe(it.activityReference) { }
                }
            }
        }
        // observe must run before addAd so that isUserPro is seeded before the banner decision.
        observe()
        addAd()
        addListener()
        binding.fitLayout()
    }

    /**
     * Registers observers tied to viewLifecycleOwner, so they stop with the view and are added
     * again on each onViewCreated.
     */
    private fun observe() {
        isUserPro = fireTVViewModel.isPro()
        fireTVViewModel.device.observe(viewLifecycleOwner) {
            device = it
            // A null name, or a null device, shows the connect prompt string in the connect color;
            // a named device shows its name in white.
            var remoteTitle = it?.name
            binding.fragmentRemoteConnect.apply {
                if (remoteTitle != null) {
                    setTextColor(ResourceColors.getColor(this@RemoteFragment.resources, R.color.white))
                } else {
                    setTextColor(ResourceColors.getColor(this@RemoteFragment.resources, R.color.fire_tv_fragment_remote_connect_color))
                    remoteTitle = this@RemoteFragment.resources.getString(R.string.fire_tv_fragment_remote_connect)
                }
                text = remoteTitle
            }
            // The indicator dot and the cast icon switch to their selected look whenever a device
            // is present.
            binding.fireTvRemoteConnectPoint.isSelected = it != null
            binding.fragmentRemoteCast.setImageResource(if (it != null ) R.mipmap.fire_tv_remote_cast_select else R.mipmap.fire_tv_remote_cast)
        }
        fireTVViewModel.getFeedback().observe(viewLifecycleOwner) {
            feedback = it
        }
        viewModel.touchModel.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps both the round menu and the touchpad in the layout,
            // so switching modes does not move the other controls.
            if (it) {
                binding.fragmentRemoteRoundMenuView.root.visibility = View.INVISIBLE
                binding.fragmentRemoteRoundTouchView.visibility = View.VISIBLE
                binding.fragmentRemoteStateChange.setImageResource(R.mipmap.fire_tv_remote_switch_touch)
            } else {
                binding.fragmentRemoteRoundMenuView.root.visibility = View.VISIBLE
                binding.fragmentRemoteRoundTouchView.visibility = View.INVISIBLE
                binding.fragmentRemoteStateChange.setImageResource(R.mipmap.fire_tv_remote_switch_remote)
            }
        }
        // A null value counts as not pro. Becoming pro hides the ad frame, placeholder and
        // subscribe button, but nothing re-shows them if pro is later lost.
        fireTVViewModel.isUserPro.observe(viewLifecycleOwner) { isPro ->
            isUserPro = isPro == true
            if (isUserPro) {
                binding.fragmentRemoteAdFrame.visibility = View.GONE
                binding.fragmentRemoteAdLottie.visibility = View.GONE
                binding.fragmentRemoteSubscribe.visibility = View.GONE
            }
        }
        // Hide the subscribe button when subscriptions are disabled
        if (!RemoteAdConfig.enableSubscription()) {
            binding.fragmentRemoteSubscribe.visibility = View.GONE
        }
    }

    /**
     * Sizes every icon button to its height; the mode icon is picked from the current touchModel,
     * so a refit keeps whichever of the two icons the observer last set.
     */
    private fun fitImageButton() {
        binding.apply {
            fitButtonSize(
                imageButton = fragmentRemoteSleep,
                drawableId = R.mipmap.fire_tv_remote_sleep
            )
            fitButtonSize(
                imageButton = fragmentRemoteStateKeybord,
                drawableId = R.mipmap.fire_tv_remote_keybord
            )
            fitButtonSize(
                imageButton = fragmentRemoteStateChange,
                drawableId = if (viewModel.touchModel.value == true) R.mipmap.fire_tv_remote_switch_touch else R.mipmap.fire_tv_remote_switch_remote
            )
            fitButtonSize(
                imageButton = fragmentRemoteBack,
                drawableId = R.mipmap.fire_tv_remote_back
            )
            fitButtonSize(
                imageButton = fragmentRemoteHome,
                drawableId = R.mipmap.fire_tv_remote_home
            )
            fitButtonSize(
                imageButton = fragmentRemoteMenu,
                drawableId = R.mipmap.fire_tv_remote_menu
            )
            fitButtonSize(
                imageButton = fragmentRemoteForward,
                drawableId = R.mipmap.fire_tv_remote_forward
            )
            fitButtonSize(
                imageButton = fragmentRemotePlay,
                drawableId = R.mipmap.fire_tv_remote_play
            )
            fitButtonSize(
                imageButton = fragmentRemoteBackward,
                drawableId = R.mipmap.fire_tv_remote_backward
            )
            fitButtonSize(
                imageButton = fragmentRemoteMute,
                drawableId = R.mipmap.fire_tv_remote_mute
            )
            fitButtonSize(
                imageButton = fragmentRemoteVolAdd,
                drawableId = R.mipmap.fire_tv_remote_vol_add
            )
            fitButtonSize(
                imageButton = fragmentRemoteVolDel,
                drawableId = R.mipmap.fire_tv_remote_vol_del
            )

        }
    }

    /**
     * Falls back to opening the subscribe screen through ExternalLauncher when the launcher has
     * not been registered yet.
     */
    private fun launchSubscribe(source: OpenTrigger) {
        subscribeLauncher?.launch(source)
            ?: ExternalLauncher.launchSubscribe(requireContext(), source)
    }
}
