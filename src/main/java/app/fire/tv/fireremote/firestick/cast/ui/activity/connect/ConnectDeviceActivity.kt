/*
 * Drives the device-picking screen. Wi-Fi state, scan progress, the device list and the connected
 * device arrive through LiveData observers registered in onCreate, and each observer recomputes
 * which of the no-Wi-Fi, list, searching or nothing-found views is shown. A scan starts when Wi-Fi
 * becomes available, on pull-to-refresh or on retry, and it runs both this screen's view model and
 * the app-wide discovery. Connecting goes through the shared DeviceConnector, whose action this
 * activity sets in onCreate and clears in onDestroy only if it is still its own. Results come back
 * through showPinDialog, enterPinErr, showConnectErrDialog and the connect*Success methods.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectActions as DeviceConnector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.dlna.AdSpace
import app.fire.tv.fireremote.firestick.cast.ui.adapter.ConnectDeviceAdapter
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.scwang.smart.refresh.layout.api.RefreshLayout
import device.Device2
import fire.tv.fireremote.firestick.cast.ad.NativeAdListener
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.StreamViewModel
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityConnectDeviceBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvErrorToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import org.koin.android.ext.android.inject

/**
 * The connect screen: lists the TVs found on the Wi-Fi (cached + discovered), pairs with a Fire TV
 * through [DeviceConnector] (PIN, add-by-IP, ADB offer) and finishes with RESULT_OK once connected.
 * The static hooks in the companion are what the screen's Java dispatchers call.
 */
class ConnectDeviceActivity : BaseActivity() {

    /**
     * Null before onCreate and after onDestroy. Code that may run late reads this field instead of
     * binding, because binding's !! would throw then.
     */
    var _binding: ActivityConnectDeviceBinding? = null
    val binding: ActivityConnectDeviceBinding get() = _binding!!

    val fireTVViewModel: FireTVViewModel by lazy { createFireTVViewModel() }
    val streamViewModel: StreamViewModel by inject()
    /**
     * Built through a factory because ConnectDeviceViewModel takes the app-wide FireTVViewModel in
     * its constructor. ViewModelProvider keeps the same instance across configuration changes.
     */
    val viewModel: ConnectDeviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { createViewModel(this@ConnectDeviceActivity) } })
            .get(ConnectDeviceViewModel::class.java)
    }
    val adapter: ConnectDeviceAdapter by lazy { createAdapter(this) }
    private val nativeAdCallback: NativeAdListener by lazy { createNativeAdCallback(this) }
    /**
     * Set as DeviceConnector.action in onCreate. onDestroy compares it by identity, so a handler
     * registered later by another instance of this screen is left in place.
     */
    private val connectActions = ConnectActionHandler(this)

    /**
     * Each dialog is kept so that a new one can dismiss the old one and onDestroy can dismiss
     * whatever is still open.
     */
    var pinDialog: FireTVCommonDialog? = null
    var inputIpDialog: AppCompatDialog? = null
    var loadingDialog: FireTVLoadingDialog? = null

    /** Connect over ADB straight away instead of the remote API. */
    var adb = false

    /** The current device, as the app-wide view model holds it. */
    val connectDevice: Device2? get() = fireTVViewModel.device.value

    /**
     * The job launched by the latest startScan. The previous job is cancelled first, so two never
     * run together.
     */
    private var stopScanJob: Job? = null

    /**
     * The pull-to-refresh view, reached through its interface: the served SmartRefreshLayout class
     * names pre-AndroidX supertypes, which the Kotlin compiler refuses on the binding's field.
     */
    private val refreshView: View get() = binding.root.findViewById(R.id.connectDeviceRefresh)
    private val refreshLayout: RefreshLayout get() = refreshView as RefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        _binding = ActivityConnectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(this)
        // Makes this screen's handler the one that DeviceConnector reports to; onDestroy undoes
        // this.
        DeviceConnector.action = connectActions

        binding.layoutConnectNoWifi.connectNoWifiGoSetting.setOnClickListener(ConnectDeviceClickListener(this, 0))
        binding.connectDeviceActivityAppBarBack.setOnClickListener(ConnectDeviceClickListener(this, 1))
        binding.connectFaq.setOnClickListener(ConnectDeviceClickListener(this, 2))
        binding.addDeviceWithIp.setOnClickListener(ConnectDeviceClickListener(this, 3))

        binding.layoutConnectDevice.connectDeviceRecycler.layoutManager = LinearLayoutManager(this)
        binding.layoutConnectDevice.connectDeviceRecycler.adapter = adapter
        // Lets the list mark the device connected last time, using the IP that connectSuccess and
        // connectAdbSuccess save through the view model.
        adapter.lastConnectDevice = viewModel.lastDeviceIP
        refreshLayout.setOnRefreshListener(ConnectDeviceRefreshListener(this))

        // LiveData delivers each current value once the activity is started, so the first state
        // update arrives after the adapter and refresh listener are in place.
        fireTVViewModel.wifiState.observe(this) { onWifiStateChanged(this, it) }
        viewModel.refresh.observe(this) { onRefreshStateChanged(this, it) }
        viewModel.devices.observe(this) { onDevicesChanged(this, it) }
        fireTVViewModel.device.observe(this) { onConnectDeviceChanged(this, it) }
        fireTVViewModel.isUserPro.observe(this) { onUserProChanged(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Nothing else keeps the Wi-Fi state fresh while this screen is open.
        fireTVViewModel.wifiChange(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeAdManager.removeListener(nativeAdCallback)
        // Cleared only when it is still this screen's handler, because another instance may have
        // registered since.
        if (DeviceConnector.action === connectActions) DeviceConnector.action = null
        pinDialog?.dismiss()
        inputIpDialog?.dismiss()
        loadingDialog?.dismiss()
        // From here on, updateStateViews and onRefreshStateChanged skip their view work.
        _binding = null
    }

    private fun startScan() {
        // Only an explicit false stops the scan, and a null state before the first report counts
        // as connected. The pull-to-refresh spinner is closed so it does not hang.
        if (fireTVViewModel.wifiState.value == false) {
            refreshLayout.finishRefresh()
            return
        }
        viewModel.startScan()
        AppAccessor.discovery.startScan()
        // Example: two pulls in a row cancel the first pull's job, so only the second one's job
        // runs to completion.
        stopScanJob?.cancel()
        stopScanJob = lifecycleScope.launch { StopScanOnIoContext(this@ConnectDeviceActivity) }
    }

    /** Shows the list, the searching view or the nothing-found view for the current state. */
    private fun updateStateViews() {
        // Observers can fire after onDestroy has cleared the binding, and then there is nothing to
        // update.
        val b = _binding ?: return
        // A null Wi-Fi state counts as on, as it does in startScan.
        val wifi = fireTVViewModel.wifiState.value != false
        val hasDevices = adapter.itemCount > 0
        val scanning = viewModel.isScaning == true
        // Example: with Wi-Fi on, no devices and a scan running, only the searching view shows.
        // When the scan ends with nothing found, the nothing-found view replaces it.
        b.layoutConnectNoWifi.root.visibility = if (wifi) View.GONE else View.VISIBLE
        refreshView.visibility = if (wifi) View.VISIBLE else View.GONE
        b.layoutConnectDevice.root.visibility = if (wifi && hasDevices) View.VISIBLE else View.GONE
        b.layoutConnectSearch.root.visibility = if (wifi && !hasDevices && scanning) View.VISIBLE else View.GONE
        b.layoutConnectNoDevice.root.visibility = if (wifi && !hasDevices && !scanning) View.VISIBLE else View.GONE
    }

    fun showPinDialog(device: FireEcpDevice, isAutoConnect: Boolean, isInputIpDevice: Boolean) {
        // Any open loading or PIN dialog is closed first, so pinDialog only ever holds the dialog
        // on screen.
        loadingDialog?.dismiss()
        pinDialog?.dismiss()
        pinDialog = FireTVCommonDialog(this, getString(R.string.connectui_pin_title), "", getString(R.string.connectui_pin_hint))
            .addListener(PinConfirmListener(this, device, isAutoConnect, isInputIpDevice))
            .also {
                it.show()
                it.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
    }

    /** A wrong PIN: the PIN dialog stays open for another try. */
    fun enterPinErr(inputIp: Boolean) {
        loadingDialog?.dismiss()
        // When no PIN dialog is open, only the loading dialog goes away.
        pinDialog?.let {
            it.enableEidt(true)
            it.clearEditText()
            it.setInputErr(getString(R.string.connectui_pin_error))
            it.shakeDialog()
        }
    }

    fun showConnectErrDialog(message: String, isAdb: Boolean = false) {
        loadingDialog?.dismiss()
        // Clears the device the list shows as connecting. An empty message falls back to the
        // generic connect_failed text.
        adapter.connectDevice(null)
        AdImpressionReporter.deviceConnectFailed("connect screen:${if (isAdb) "adb" else "ecp"}")
        FireTvErrorToast(this, message.ifEmpty { getString(R.string.connect_failed) }).show()
    }

    fun connectSuccess(device: FireEcpDevice, isAutoConnect: Boolean, isInputIpDevice: Boolean) {
        // Saves the host so a later visit marks it as the last device. setDevice then makes it the
        // app-wide current device, which onConnectDeviceChanged passes to the list.
        viewModel.saveLastDeviceIP(device.host)
        fireTVViewModel.setDevice(device)
        ConnectSuccessHandler(this, device, isInputIpDevice).run()
        // Launched on lifecycleScope, so it is dropped if the screen is destroyed before it runs.
        lifecycleScope.launch { FinishAfterDelayCoroutine(this@ConnectDeviceActivity).invokeSuspend() }
    }

    /** Reported from the IO thread by the ADB connect jobs. */
    fun connectAdbSuccess(device: FireEcpDevice, adbDevice: AdbDevice) {
        // The app-wide device becomes the AdbDevice, not the FireEcpDevice, while the saved host
        // still comes from the ECP device.
        viewModel.saveLastDeviceIP(device.host)
        fireTVViewModel.setDevice(adbDevice)
        // lifecycleScope runs on the main thread, which moves the UI work off the caller's IO
        // thread. The two steps run in order, so finishing waits for the success handling.
        lifecycleScope.launch {
            ConnectSuccessCoroutine(this@ConnectDeviceActivity, device).invokeSuspend()
            FinishAfterDelayCoroutine(this@ConnectDeviceActivity).invokeSuspend()
        }
    }

    fun connectAdbFail() {
        // Like connectAdbSuccess, this hops to the main thread before touching any UI.
        lifecycleScope.launch { ShowConnectErrorCoroutine(this@ConnectDeviceActivity).invokeSuspend() }
    }

    companion object {
        @JvmStatic
        fun onWifiSettingsClick(activity: ConnectDeviceActivity, view: View?) {
            activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        @JvmStatic
        fun onBackClick(activity: ConnectDeviceActivity, view: View?) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onFaqClick(activity: ConnectDeviceActivity, view: View?) {
            ExternalLauncher.launchFaq(activity)
        }

        @JvmStatic
        fun onAddIpClick(activity: ConnectDeviceActivity, view: View?) {
            AdImpressionReporter.fireAnIpConnect()
            // Kept on the activity so onDestroy can dismiss it.
            activity.inputIpDialog = FireTVDialogs.showAddIpDialog(
                activity,
                { ip, dialog -> onIpEntered(activity, ip, dialog) },
                { dialog -> onHowToFindIpClick(activity, dialog) }
            )
        }

        /** The IP dialog hands on "" for anything that is not a dotted IPv4 address. */
        @JvmStatic
        fun onIpEntered(activity: ConnectDeviceActivity, ip: String, dialog: AppCompatDialog) {
            // The IP dialog stays open for another try.
            if (ip.isEmpty()) {
                CastMessageHelper.showIpError(activity)
                return
            }
            dialog.dismiss()
            val device = FireEcpDevice.createByIp(ip)
            activity.adapter.connectDevice(device)
            // The loading dialog exists before the request starts, so showPinDialog or
            // showConnectErrDialog can dismiss it when the answer comes.
            activity.loadingDialog = FireTVDialogs.createLoading(activity).apply {
                setOnKeyListener(ConnectDeviceKeyListener(activity))
                show()
            }
            DeviceConnector.getDeviceInfo(device, isAutoConnect = false, inputIp = true)
            activity.streamViewModel.stopStream(true)
        }

        @JvmStatic
        fun onHowToFindIpClick(activity: ConnectDeviceActivity, dialog: AppCompatDialog?) {
            ExternalLauncher.launchHowToFindIp(activity)
        }

        @JvmStatic
        fun onConnectRetry(activity: ConnectDeviceActivity) {
            activity.startScan()
        }

        @JvmStatic
        fun onConnectCancel(activity: ConnectDeviceActivity) {
            DeviceConnector.cancel()
            activity.loadingDialog?.dismiss()
            activity.adapter.connectDevice(null)
        }

        @JvmStatic
        fun onWifiStateChanged(activity: ConnectDeviceActivity, connected: Boolean?) {
            activity.updateStateViews()
            // A null state before the first report also starts a scan. A false state only switches
            // the views to the no-Wi-Fi layout.
            if (connected != false) activity.startScan()
        }

        @JvmStatic
        fun onRefreshStateChanged(activity: ConnectDeviceActivity, refreshing: Boolean?) {
            // Any value other than true, including null, ends the spinner. The binding check
            // matters because refreshLayout goes through binding.
            if (refreshing != true && activity._binding != null) activity.refreshLayout.finishRefresh()
            activity.updateStateViews()
        }

        @JvmStatic
        fun onDevicesChanged(activity: ConnectDeviceActivity, devices: List<Device2>?) {
            // A null list is treated as empty, so the views fall back to searching or
            // nothing-found.
            activity.adapter.addDevices(devices ?: emptyList())
            activity.updateStateViews()
        }

        @JvmStatic
        fun onConnectDeviceChanged(activity: ConnectDeviceActivity, device: Device2?) {
            activity.adapter.notifyConnectDeviceChange(device)
        }

        @JvmStatic
        fun onUserProChanged(activity: ConnectDeviceActivity, isPro: Boolean?) {
            // For pro users, or when the connect ad space may not load, the ad view is hidden.
            // Otherwise nativeAdCallback is registered, and onDestroy removes it.
            if (isPro == true || !AppAccessor.canLoadAd(createAdConnect())) {
                onNativeAdClosed(activity)
            } else {
                NativeAdManager.addListener(createAdConnect(), activity.nativeAdCallback)
            }
        }

        @JvmStatic
        fun onDevicesRefresh(activity: ConnectDeviceActivity, layout: RefreshLayout?) {
            activity.startScan()
        }

        @JvmStatic
        fun onNativeAdClosed(activity: ConnectDeviceActivity) {
            HideConnectAdViewAction(activity).run()
        }

        @JvmStatic
        fun createViewModel(activity: ConnectDeviceActivity): ConnectDeviceViewModel =
            ConnectDeviceViewModel(activity.fireTVViewModel)

        @JvmStatic
        fun createAdapter(activity: ConnectDeviceActivity): ConnectDeviceAdapter =
            ConnectDeviceAdapter().also { it.setListener(DeviceClickListener(it, activity)) }

        /**
         * This is the app-wide instance rather than one scoped to this activity, so the device set
         * here is seen by the rest of the app.
         */
        @JvmStatic
        fun createFireTVViewModel(): FireTVViewModel = AppAccessor.androidViewModel

        @JvmStatic
        fun createAdConnect(): AdSpace = AdSpace.connectDevice

        @JvmStatic
        fun createNativeAdCallback(activity: ConnectDeviceActivity): NativeAdListener = ConnectAdCallback(activity)

        @JvmStatic
        fun applyWindowInsets(activity: ConnectDeviceActivity) {
            // Needed because enableEdgeToEdge draws under the system bars. Padding the root by
            // their insets keeps content clear, and returning the insets unconsumed still passes
            // them to child views.
            ViewCompat.setOnApplyWindowInsetsListener(activity.binding.main) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
    }
}
