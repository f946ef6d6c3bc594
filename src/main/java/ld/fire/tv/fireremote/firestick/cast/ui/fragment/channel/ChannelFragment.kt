/*
 * Shows the apps installed on the connected device as a two-column grid, with search filtering,
 * favourites, a refresh button, a subscription button and a native ad slot. When the shared view
 * model reports a new device, the fragment stores it, forwards it to its own view model and calls
 * queryApps. queryApps pulls the app list from a FireEcpDevice into ChannelFragmentViewModel, and
 * the filtered list comes back through appInfosAfterFilter into the adapter. dataChange then
 * switches between the no-device, empty and grid views. For non-pro users, clicks may first go
 * through an interstitial before the action runs, and onResume/onPause pair the registration of
 * the native ad listener.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import app.ads.RemoteAdConfig
import device.Device2
import app.dlna.AdSpace
import app.dlna.AppInfo
import app.dlna.OpenTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.InsertAdController
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentChannelBinding
import ld.fire.tv.fireremote.firestick.cast.contract.SubscribeContract
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import app.fire.tv.fireremote.firestick.cast.ui.adapter.ChannelAdapter
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class ChannelFragment : BaseFragment() {

    /**
     * Obtained lazily from AppAccessor instead of through viewModels(). It supplies the device,
     * the raw app list, the pro state and the vibration setting.
     */
    internal val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    private var adapter: ChannelAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws a NullPointerException
     * if it is read outside that window.
     */
    internal var _binding: FragmentChannelBinding? = null
    private val binding get() = _binding!!



    /**
     * Scoped to this fragment; it combines the device, the raw app list and the search filter into
     * appInfosAfterFilter.
     */
    internal val viewModel: ChannelFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChannelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        AppLogger.i("AdmobRepository adView removeView")
        // Cleared so the destroyed view hierarchy is not kept alive; any callback that touches
        // binding after this point fails.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The latest device from the shared LiveData; null means no device is connected, which makes
     * dataChange show the no-device panel and makes launchApp do nothing.
     */
    internal var device: Device2? = null

    private var subscribeLauncher: ActivityResultLauncher<OpenTrigger>? = null
    /**
     * A cached snapshot of the pro state, refreshed by the isUserPro observer; it decides whether
     * ads are skipped for clicks and in onResume.
     */
    private var isUserPro = false
    private fun observe() {

        isUserPro = fireTVViewModel.isPro()

        // LiveData delivers only once the view lifecycle is started, which is after recycler() has
        // created the adapter. So each device change updates the panels and triggers a fresh app
        // query.
        fireTVViewModel.device.observe(
            viewLifecycleOwner
        ) {
            this.device = it

            this.viewModel.setDevice(this.device)

            dataChange()

            queryApps()

        }

        fireTVViewModel.getFeedback().observe(
            viewLifecycleOwner
        ) {
            this.feedback = it

        }

        fireTVViewModel.appInfos.observe(
            viewLifecycleOwner
        ) {

            viewModel.setAppInfos(it)
        }

        viewModel.appInfosAfterFilter.observe(
            viewLifecycleOwner
        ) {

            AppLogger.i("appInfosAfterFilter------${it.size}")
            adapter?.setData(it)

            dataChange()

        }
        // Once the user is pro, the VIP button is hidden; this observer never makes it visible
        // again.
        fireTVViewModel.isUserPro.observe(viewLifecycleOwner){
            isUserPro = it == true
            if(isUserPro){
                binding.fragmentChannelVip.visibility = View.GONE
            }

            dataChange()
        }

        //隐藏vip按钮 
        if(!RemoteAdConfig.enableSubscription()){
            binding.fragmentChannelVip.visibility = View.GONE
        }

    }

    /**
     * The search bar's visibility depends on the search text. For example, with a device present,
     * zero filtered items and search text "ab", the empty panel shows but the search bar stays
     * visible so the filter can be cleared. With empty text and zero items, the whole search bar
     * is hidden.
     */
    private fun dataChange() {
        if (device != null) {
            binding.noDevice.root.visibility = View.GONE
            if ((adapter?.getDataSize() ?: 0) > 0) {
                binding.noChannel.root.visibility = View.GONE
                binding.fragmentChannelRefresh.visibility = View.VISIBLE
                binding.fragmentChannelRecycler.visibility = View.VISIBLE
                binding.fragmentChannelSearchIcon.visibility = View.VISIBLE
                binding.fragmentChannelSearchBack.visibility = View.VISIBLE
                binding.fragmentChannelSearchEdit.visibility = View.VISIBLE
            } else {
                binding.noChannel.root.visibility = View.VISIBLE
                binding.fragmentChannelRecycler.visibility = View.GONE
                if (binding.fragmentChannelSearchEdit.text.toString().isEmpty()) {
                    binding.fragmentChannelRefresh.visibility = View.GONE
                    binding.fragmentChannelSearchIcon.visibility = View.GONE
                    binding.fragmentChannelSearchBack.visibility = View.GONE
                    binding.fragmentChannelSearchEdit.visibility = View.GONE
                } else {
                    binding.fragmentChannelRefresh.visibility = View.VISIBLE
                    binding.fragmentChannelSearchIcon.visibility = View.VISIBLE
                    binding.fragmentChannelSearchBack.visibility = View.VISIBLE
                    binding.fragmentChannelSearchEdit.visibility = View.VISIBLE
                }
            }
        } else {
            binding.noChannel.root.visibility = View.GONE
            binding.noDevice.root.visibility = View.VISIBLE
            binding.fragmentChannelRefresh.visibility = View.GONE
            binding.fragmentChannelRecycler.visibility = View.GONE
            binding.fragmentChannelSearchIcon.visibility = View.GONE
            binding.fragmentChannelSearchBack.visibility = View.GONE
            binding.fragmentChannelSearchEdit.visibility = View.GONE
        }
    }

    private fun recycler() {
        binding.fragmentChannelRecycler.layoutManager =
            GridLayoutManager(requireContext(), 2)


        adapter = object : ChannelAdapter() {

            // Pro users toggle directly. Otherwise, if the shared view model allows a channel
            // interstitial, the toggle runs only inside InsertAdController's callback. This
            // happens only when the activity is a BaseActivity; if it is not, the click does
            // nothing.
            override fun favouriteChange(fireAppInfo: AppInfo) {

                if(isUserPro){
                    favouriteChangeAction(fireAppInfo)

                }else if(fireTVViewModel.canShowInstertAdByChannel()){
                    (requireActivity() as? BaseActivity)?.let { activity ->
                        InsertAdController.channelClick(
                            activity.activityReference
                        ) {
                            favouriteChangeAction(fireAppInfo)
                        }
                    }

                }else{
                    favouriteChangeAction(fireAppInfo)

                }
            }


           private fun favouriteChangeAction(fireAppInfo: AppInfo) {
                // The current favourite flag decides the direction, so the same tap removes a
                // favourite or adds one. The view model then re-emits the list.
                if (fireAppInfo.favourite) {
                    // remove
                    AdImpressionReporter.fireChannelCannelCollect()
                    viewModel.removeFavourite(fireAppInfo)
                } else {
                    AdImpressionReporter.fireChannelCollect()
                    // add
                    viewModel.addFavourite(fireAppInfo)
                }
            }

            override fun onClick(position: Int, appInfo: AppInfo) {
                this@ChannelFragment.feedback()
                // Reports whether the click came from a filtered list, i.e. whether the search
                // text was non-empty.
                AdImpressionReporter.clickOpenChannel(binding.fragmentChannelSearchEdit.text.toString().length > 0)

                if(isUserPro){
                    launchApp(appInfo)

                }else if(fireTVViewModel.canShowInstertAdByChannel()){
                    (requireActivity() as? BaseActivity)?.let { activity ->
                        InsertAdController.channelClick(
                            activity.activityReference
                        ) {
                            launchApp(appInfo)
                        }
                    }

                }else{
                    launchApp(appInfo)

                }
            }

            private fun launchApp(fireAppInfo: AppInfo) {
                // FireEcpDevice launches through a callback on the device API. AdbDevice launches
                // on Dispatchers.IO because the call is blocking work, re-reading the device field
                // inside the coroutine. Any other type, or null, does nothing.
                when (val dev = device) {
                    is FireEcpDevice -> {
                        // The response type is given for parsing, but the callback ignores the result.
                        dev.launchAppId(
                            appId = fireAppInfo.appId,
                            AppListCallback(BaseResponse::class.java)
                        )
                    }

                    is AdbDevice -> {
                        lifecycleScope.launch(Dispatchers.IO) {
                            (device as? AdbDevice)?.launchApp(fireAppInfo.appId)
                        }
                    }
                }
            }

        }
        binding.fragmentChannelRecycler.adapter = adapter

    }

    /**
     * Only FireEcpDevice lists are fetched here. The loading dialog appears only when the adapter
     * is still empty, so a refresh over an existing grid runs silently. The pro branch reads the
     * LiveData value rather than the cached isUserPro field.
     */
    private fun queryApps() {
        device?.let {
            if (it is FireEcpDevice) {
                lifecycleScope.launch {
                    ((adapter?.getDataSize() ?: 0) == 0).loading({
                        it
                    }) {
                        viewModel.setAppInfos(if (fireTVViewModel.isUserPro.value == true) {
                            fireTVViewModel.getRealAppsOrderFromDeviceForPro(device)
                        } else {
                            fireTVViewModel.getRealAppsOrderFromDevice(device)

                        })

                    }
                }
            }
        }
    }

    /** Runs [block] on [target]'s value, with the loading dialog up while it runs when this is true. */
    private suspend fun <T> Boolean.loading(target: () -> T, block: suspend (T) -> Unit) {
        val dialog = if (this) FireTVLoadingDialog(requireContext()).also { it.show() } else null
        // The finally block dismisses the dialog even if the fetch throws or the coroutine is
        // cancelled with the view's lifecycle.
        try {
            block(target())
        } finally {
            dialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only when AdRepository allows a reload and the user is not
        // pro; otherwise it is told straight away that no ad can be loaded.
        if (AdRepository.canReload(adChannel) && !isUserPro) {
            AdImpressionReporter.firetvChannelNativeUserTrigger()
            NativeAdManager.addListener(adChannel, nativeAdListener)

        } else {
            nativeAdListener.unableToLoadAd()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume so the ad manager does not call into a paused
        // fragment.
        NativeAdManager.removeListener(nativeAdListener)
    }

    /**
     * Defaults to true, so taps vibrate until the shared view model's feedback LiveData says
     * otherwise.
     */
    private var feedback = true
    private fun feedback() {
        if (!this.feedback) {
            return
        }
        vibratorStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fragment reaches STARTED, as registerForActivityResult requires. A
        // true result from a user who is still not pro shows the post-subscribe interstitial, and
        // its completion callback is empty.
        subscribeLauncher = registerForActivityResult(SubscribeContract()) { result ->
            // 不论什么情况，要是注册了的 user  那么就不走订阅页面
            if (result && !fireTVViewModel.isPro()) {
                (requireActivity() as? BaseActivity)?.let { activity ->
                    InsertAdController.afterEnterSubscribe(activity.activityReference) {
                    }
                }
            }

        }
        // observe, listener and recycler must all run here, after the binding exists, because each
        // one reads binding.
        observe()
        listener()
        recycler()


    }


    private fun listener() {


        binding.fragmentChannelVip.setOnClickListener {
            this.feedback()
            ClickDebouncer.setOnClickListenerDebounced {
                // If the launcher was never registered, the subscribe screen is opened through
                // ExternalLauncher instead, with the same trigger.
                this.subscribeLauncher?.launch(OpenTrigger.CHANNEL)
                    ?: ExternalLauncher.launchSubscribe(requireContext(), OpenTrigger.CHANNEL)

            }
        }
        binding.fragmentChannelRefresh.setOnClickListener {

            ClickDebouncer.setOnClickListenerDebounced {
                queryApps()
                AdImpressionReporter.clickChannelRefresh()
            }
        }


        binding.fragmentChannelSearchEdit.addTextChangedListener {
            // Every keystroke re-filters with the trimmed text; the result returns through
            // appInfosAfterFilter rather than being applied here.
            viewModel.setFilter(it?.trim().toString())
        }

        binding.fragmentChannelSearchEdit.setOnEditorActionListener { str, i, event ->
            if (i == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.noDevice.noDeviceConnect.setOnClickListener {
            launchConnect()
        }
    }


    internal fun hideKeyboard() {
        val im = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is hidden when the activity has no focused view, since there is no window token
        // to pass.
        requireActivity().currentFocus?.let { view ->
            im.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }


    @Suppress("DEPRECATION")
    private val vibrator: Vibrator by lazy {
        // On API 31 and above the default vibrator comes from VibratorManager; older releases use
        // the deprecated VIBRATOR_SERVICE lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun vibratorStart() {
        // Vibrates once for 100 ms at default amplitude on API 26 and above, and through the
        // deprecated duration-only call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibe =
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibe)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100)
        }
    }

    private val adChannel: AdSpace by lazy {
        AdSpace.channel
    }
    /**
     * Built lazily with this fragment, so the same listener instance is added in onResume and
     * removed in onPause.
     */
    private val nativeAdListener: NativeAdListener by lazy { ChannelNativeAdListener(this) }
}
