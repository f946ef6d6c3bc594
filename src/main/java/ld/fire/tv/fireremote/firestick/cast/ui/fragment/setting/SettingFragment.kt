/*
 * Runs the settings screen: it inflates the settings layout, mirrors haptic-feedback,
 * floating-window and pro status from the shared app view model, and hides the subscribe, restore
 * and ad views when the user is pro or remote config turns subscription off. onViewCreated
 * registers the subscription launcher, then calls observe, listener and loadAd in that order.
 * observe must come before loadAd because it sets isUserPro, which loadAd reads to decide whether
 * to show the banner. Most row clicks pass through ClickDebouncer and then open an external page,
 * start the subscription flow or restore a purchase, with an optional short vibration.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentSettingBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import app.ads.RemoteAdConfig
import app.dlna.AdSpace
import app.dlna.OpenTrigger

class SettingFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view callbacks that may fire late use _binding?. instead.
     */
    internal var _binding: FragmentSettingBinding? = null
    internal val binding get() = _binding!!

    private val viewModel by viewModels<SettingViewModel>()
    /**
     * Shared app-level view model from AppAccessor, not scoped to this fragment; it holds the
     * feedback, floating-window and pro state read here.
     */
    private val fireTVViewModel by lazy { AppAccessor.androidViewModel }

    /**
     * Local copy of the feedback LiveData value that gates vibration in feedback(); it stays true
     * until the observer delivers a value.
     */
    private var feedback = true
    /**
     * Seeded synchronously in observe() before loadAd reads it, then kept current by the isUserPro
     * observer.
     */
    internal var isUserPro = false

    /**
     * Kept so that onDestroyView can detach the banner from its container.
     */
    internal var adView: AdView? = null

    private var subscribeLauncher: ActivityResultLauncher<OpenTrigger>? = null

    /**
     * Banner width in dp, taken as window pixels divided by screen density; for example, 1080 px
     * at density 2.625 gives 411.43, which toInt truncates to 411. On API 30+ it uses the current
     * window bounds, otherwise the display metrics.
     */
    private val adWidth: Int
        get() {
            val density: DisplayMetrics = this.resources.displayMetrics
            val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.requireActivity().windowManager.getCurrentWindowMetrics().bounds.width()
            } else {
                density.widthPixels
            }

            return (adWidthPixels / density.density).toInt()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    /**
     * Detaches the banner before the binding is dropped, so the AdView is not left inside the old
     * layout.
     */
    override fun onDestroyView() {
        val parent = adView?.parent
        if (parent is FrameLayout) {
            parent.removeView(adView)
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the contract returns true and the user is still not pro, it passes the activity
        // reference to InsertAdController.afterEnterSubscribe with an empty callback.
        this.subscribeLauncher = registerForActivityResult(
            SubscribeContract()
        ) { it: Boolean ->
            if (it && !this.fireTVViewModel.isPro()) {
                (requireActivity() as? BaseActivity)?.let { activity ->
                    InsertAdController.afterEnterSubscribe(activity.activityReference) {}
                }
            }
        }
        this.observe()
        this.listener()
        this.loadAd()
    }

    /**
     * Builds an anchored adaptive size from adWidth and asks AdRepository for the settingBanner
     * space. A non-null banner for a non-pro user is attached to the ad container; otherwise both
     * the container and the lottie placeholder are hidden.
     */
    private fun loadAd() {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            requireContext(),
            this.adWidth
        )
        val adView = AdRepository.getBanner(
            this.requireActivity(),
            AdSpace.Companion.settingBanner,
            adSize
        )
        AppLogger.i(
            buildString {
                append("isCollapsible=")
                append(adView?.isCollapsible)
                append(" isLoading=")
                append(adView?.isLoading)
                append(" isSelected=")
                append(adView?.isSelected)
                append(" isActivated=")
                append(adView?.isActivated)
            }
        )
        if (adView != null && !isUserPro) {
            // The placeholder is hidden once an ad loads and shown again when the ad closes;
            // _binding?. guards against callbacks that arrive after the view is destroyed.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    this@SettingFragment._binding?.fragmentSettingAdLottie?.visibility =
                        View.GONE
                }

                override fun onAdClosed() {
                    adView.visibility = View.GONE
                    this@SettingFragment._binding?.fragmentSettingAdLottie?.visibility =
                        View.VISIBLE
                }
            }
            this.adView = adView

            // A view can have only one parent, and addView throws if the banner is still attached
            // elsewhere, so it is removed from its old parent first.
            if (adView.parent != null) {
                AppLogger.i("remove adView")
                (adView.parent as ViewGroup).removeView(adView)
            }
            AppLogger.i("add adView ${adView.isLoading} ${adView.isCollapsible} ")
            this.binding.fragmentSettingAd.addView(adView)
        } else {
            this.binding.fragmentSettingAdLottie.visibility = View.GONE
            this.binding.fragmentSettingAd.visibility = View.GONE
        }
    }

    private fun listener() {
        binding!!.fragmentSettingRestoreView.setOnClickListener { view -> this.onRestoreClick(view) }
        binding!!.fragmentSettingFaqView.setOnClickListener { view -> this.onFaqClick(view) }
        // Vibrates on every tap, and only then hands runSubscribe to the debouncer.
        binding!!.fireTvSettingVip.setOnClickListener {
            feedback()
            ClickDebouncer.setOnClickListenerDebounced { this.runSubscribe() }
        }
        binding!!.fragmentSettingFeedbackView.setOnClickListener { view -> this.onFeedbackClick(view) }
        binding!!.fragmentSettingPopWindowView.setOnClickListener { view -> this.onFloatingWindowClick(view) }
        binding!!.fragmentSettingShareView.setOnClickListener { view -> this.onShareClick(view) }
        binding!!.fragmentSettingContactUsView.setOnClickListener { view -> this.onContactUsClick(view) }
        binding!!.fragmentSettingPrivacyPolicyView.setOnClickListener { view -> this.onPrivacyPolicyClick(view) }
        binding!!.fragmentSettingTermsOfUseView.setOnClickListener { view -> this.onTermsOfUseClick(view) }
    }

    private fun onFaqClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.fireClickFaq("settings")
            ExternalLauncher.launchFaq(requireContext())
            feedback()
        }
    }

    /**
     * The purchase check reports a Boolean that goes straight to restore.
     */
    private fun onRestoreClick(view: View) {
        this.fireTVViewModel.initPurchase { result: Boolean ->
            this.restore(result)
        }
    }

    /**
     * Switches to the Main dispatcher inside lifecycleScope so the UI work runs on the main thread
     * and is cancelled with the fragment. On false it shows the no_product warning and vibrates;
     * on true it marks the user pro, turns the floating window on and calls
     * restoreResultAction(true).
     */
    private fun restore(it: Boolean) {
        AppLogger.i("Restore $it")
        lifecycleScope.launch(context = Dispatchers.Main) {
            when (it) { // 恢复订阅失败
                false -> {
                    showWarning(resources.getString(R.string.no_product))
                    feedback()
                }

                true -> {
                    AppLogger.i("showRecoverySuccess")
                    fireTVViewModel.setUserPro(true)
                    fireTVViewModel.setFloatingWindow(true)
                    restoreResultAction(true)
                }
            }
        }
    }

    /**
     * The launcher is null only before onViewCreated registers it; in that case the subscription
     * screen is opened through ExternalLauncher with the same SETTINGS trigger.
     */
    private fun runSubscribe() {
        if (subscribeLauncher != null) {
            subscribeLauncher?.launch(OpenTrigger.SETTINGS)
        } else {
            ExternalLauncher.launchSubscribe(requireContext(), OpenTrigger.SETTINGS)
        }
    }

    /**
     * Reports the inverse of the current feedback value. The vibration call sits outside the
     * debounced block, so it runs on every tap and uses the value held before any change arrives.
     */
    private fun onFeedbackClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.clickHapticFeedback(!feedback)
            fireTVViewModel.setFeedback()
        }
        feedback()
    }

    /**
     * No-op when haptic feedback is off.
     */
    private fun feedback() {
        if (feedback) {
            this.vibratorStart()
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.clickPrivacyPolicy()
            ExternalLauncher.launchPrivacyPolicy(requireActivity())
            feedback()
        }
    }


    private fun onTermsOfUseClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.clickTermsOfUse()
            ExternalLauncher.launchTermsOfUse(requireActivity())
            feedback()
        }
    }

    /**
     * launchEmail returning false means the email could not be opened, so the no_share_app warning
     * is shown; the vibration runs outside the debounced block.
     */
    private fun onContactUsClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.clickContactUs()
            if (!ExternalLauncher.launchEmail(requireActivity())) {
                showWarning(this.resources.getString(R.string.no_share_app))
            }
        }
        feedback()
    }

    private fun onShareClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            AdImpressionReporter.clickShare()
            if (!ExternalLauncher.launchShare(this.requireActivity())) {
                showWarning(this.resources.getString(R.string.no_share_app))
            }
            feedback()
        }
    }

    /**
     * The view model call goes through the debouncer, but the vibration runs on every tap.
     */
    private fun onFloatingWindowClick(view: View) {
        ClickDebouncer.setOnClickListenerDebounced {
            fireTVViewModel.setFloatingWindow()
        }
        feedback()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop at onDestroyView, when _binding
     * becomes null, which keeps the binding!! calls inside them valid.
     */
    private fun observe() {
        this.isUserPro = this.fireTVViewModel.isPro()
        this.fireTVViewModel.getFeedback().observe(
            viewLifecycleOwner,
            Observer { consumer: Boolean ->
                this.feedback = consumer
                this.binding!!.fragmentSettingFeedback.isSelected = consumer
            })
        this.fireTVViewModel.floatingWindow.observe(
            viewLifecycleOwner,
            Observer { consumer: Boolean ->
                this.binding!!.fragmentSettingPopWindow.isSelected = consumer
            })
        this.fireTVViewModel.isUserPro.observe(
            viewLifecycleOwner,
            Observer { consumer: Boolean? ->
                this.isUserPro = consumer == true
                // Views are only hidden here; a later false value does not make them visible
                // again.
                if (this.isUserPro) {
                    this.binding!!.fireTvSettingVip.visibility = View.GONE
                    this.binding!!.fragmentSettingRestoreView.visibility = View.GONE
                    this.binding!!.fragmentRemoteRestoreNext.visibility = View.GONE
                    this.binding!!.fragmentSettingRestoreText.visibility = View.GONE
                    this.binding!!.fragmentSettingRestoreImgView.visibility = View.GONE
                    binding!!.fragmentSettingAd.visibility = View.GONE
                    binding!!.fragmentSettingAdLottie.visibility = View.GONE
                }
            })

        // Remote config can hide the purchase and restore rows regardless of pro state; the ad
        // views are left untouched in this case.
        if (!RemoteAdConfig.enableSubscription()) {
            binding!!.fireTvSettingVip.visibility = View.GONE
            binding!!.fragmentSettingRestoreView.visibility = View.GONE
            binding!!.fragmentRemoteRestoreNext.visibility = View.GONE
            binding!!.fragmentSettingRestoreText.visibility = View.GONE
            binding!!.fragmentSettingRestoreImgView.visibility = View.GONE
        }
    }

    private fun showWarning(msg: String) {
        val toast = FireTvWarningToast(this.requireActivity(), msg)
        toast.show()
    }

    /**
     * Resolved lazily on the first vibration: through VibratorManager's default vibrator on API
     * 31+, and through the older vibrator service below that.
     */
    private val vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.getDefaultVibrator()
        } else {
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * A 100 ms one-shot at default amplitude on API 26+; older releases use the duration-only
     * call.
     */
    private fun vibratorStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    100, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION") vibrator.vibrate(100)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
}
