package ld.fire.tv.fireremote.firestick.cast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import best.ldyt.apm_firebase.RemoteConfigManager
import best.ldyt.lib_ecp.ssdp.bean.SsdpDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.purchase_google.BillingManager
import com.amazon.whisperplay.install.RemoteInstallService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil
import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.utils.OverlayPermissionUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdRevenueTracker
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import app.ads.ChannelDefaults
import app.ads.RemoteAdConfig
import device.Device2
import app.dlna.AppInfo
import app.dlna.IconEntry
import app.dlna.RemoteDevice2
import app.dlna.SearchHistory
import app.dlna.SkuPrice
import app.dlna.MediaItem3
import app.dlna.TvDevice
import ld.fire.tv.fireremote.firestick.cast.receiver.ReceiverApi
import org.fourthline.cling.model.meta.DeviceIdentity
import org.fourthline.cling.model.meta.RemoteDevice

/**
 * FireTV
 */
class FireTVViewModel(application: Application) : AndroidViewModel(application) {

    private val _isShowWindow = MutableLiveData<Boolean>()
    val isShowWindow: LiveData<Boolean> = _isShowWindow

    private val mmkv = AppAccessor.getCacheUtil("FireTVSetting")

    /**
     * 设备列表
     */
    private val _deviceList = MutableLiveData<MutableList<FireEcpDevice>>().apply { postValue(ArrayList()) }
    val deviceList: LiveData<MutableList<FireEcpDevice>> = _deviceList
    private val webCastCount = AtomicLong(0)

    /**
     * 应用列表
     */
    private val _appInfos = MutableLiveData<MutableList<AppInfo>>().apply { postValue(ArrayList()) }
    val appInfos: LiveData<MutableList<AppInfo>> = _appInfos

    // 当前选择的设备
    private val _device = MutableLiveData<Device2>()
    val device: LiveData<Device2> = _device

    // 投屏的媒体
    private val _castMediaFile = MutableLiveData<MediaItem3>()
    val castMediaFile: LiveData<MediaItem3> = _castMediaFile

    // AdMob初始化标志
    internal val isMobileAdsInitializeCalled = AtomicBoolean(false)
    internal val isMobileAdsInitializing = AtomicBoolean(false)

    // 国家码
    private val _countryCode = MutableLiveData<String>()

    // 频道切换次数
    private val _channelCount = AtomicLong(0)

    // RemoteConfig初始化标志
    private val isRemoteConfigInitializeCalled = AtomicBoolean(false)

    // 反馈
    private val _feedback = MutableLiveData<Boolean>()
    private val feedback: LiveData<Boolean> = _feedback

    // 悬浮窗
    private val _floatingWindow = MutableLiveData<Boolean>()
    val floatingWindow: LiveData<Boolean> = _floatingWindow

    // 投屏次数
    private val _castCount = MutableLiveData<Long>()

    // WIFI状态
    private val _wifiState = MutableLiveData<Boolean>()
    val wifiState: LiveData<Boolean> = _wifiState

    // 是否支持直接调节音量键
    private val _volumeSupport = MutableLiveData<Boolean>()
    val volumeSupport: LiveData<Boolean> = _volumeSupport

    // 是否内购专业版
    internal val _isUserPro = MutableLiveData<Boolean?>()
    val isUserPro: LiveData<Boolean?> = _isUserPro

    private val _serviceInfo = MutableLiveData<NsdServiceInfo>()

    private val _remoteInstallService = MutableLiveData<RemoteInstallService>()

    // 合并设备类型和状态数据
    private val _receiver = MediatorLiveData<ReceiverUtil>().apply { postValue(ReceiverUtil()) }
    val receiver: LiveData<ReceiverUtil> = _receiver

    // SSDP设备
    private val _ssdpDevices = MutableLiveData<List<SsdpDevice>>()
    val ssdpDevices: LiveData<List<SsdpDevice>> = _ssdpDevices

    //DLNA
    private val _remoteDevices = MutableLiveData<MutableList<Device2>>()
    val remoteDevices: LiveData<MutableList<Device2>> = _remoteDevices

    init {
        /**
         * 初始化首次安装日期
         */
        if (mmkv.getInt("first_open_day", Int.MAX_VALUE) == Int.MAX_VALUE) {
            mmkv.put("first_open_day", FormatUtils.getNowDay().toInt())
        }
        // 使用MediatorLiveData合并多个数据源
        _receiver.addSource(_serviceInfo) { serviceInfo ->
            val currentState = _receiver.value ?: ReceiverUtil()
            // The same ReceiverUtil instance is mutated and re-posted. A null service info clears
            // receiverApi, and the remote install service field is left untouched.
            currentState.receiverApi = serviceInfo?.let { ReceiverApi(it) }
            _receiver.postValue(currentState)
        }
        _receiver.addSource(_remoteInstallService) { installService ->
            val currentState = _receiver.value ?: ReceiverUtil()
            currentState.remoteInstallService = installService
            _receiver.postValue(currentState)
        }
    }

    // 收藏的网站
    private val _favoriteWebs = MutableLiveData<MutableList<IconEntry>>()
    val favoriteWebs: LiveData<MutableList<IconEntry>> = _favoriteWebs

    private val _searchHistory = MutableLiveData<MutableList<SearchHistory>>()
    val searchHistory: LiveData<MutableList<SearchHistory>> = _searchHistory

    init {
        _volumeSupport.postValue(true)
        _feedback.postValue(mmkv.getBoolean("feedback", true))
        _floatingWindow.postValue(mmkv.getBoolean("floatingWindow", true))
        _favoriteWebs.postValue(mmkv.getFavWebList())
        _searchHistory.postValue(mmkv.getSearchHistory())
    }


    fun setApps(list: MutableList<AppInfo>) {
        // The caller's list is copied, so later changes to it do not alter the posted value.
        val appsList = mutableListOf<AppInfo>().apply { addAll(list) }
        _appInfos.postValue(appsList)
    }

    /**
     * 添加设备
     */
    /** The TV's apps as it lists them, kept as the current app list. */
    suspend fun getRealAppsOrderFromDevice(device: Device2?): List<AppInfo> = withContext(Dispatchers.IO) {
        // A TV that can't be reached keeps the list as it is.
        val apps = runCatching {
            (device as? FireEcpDevice)?.syncQueryApps()?.use { response ->
                if (response.code == 200) GsonUtil.formatResponseAppInfoList(response) else null
            }
        }.getOrNull() ?: return@withContext _appInfos.value.orEmpty()
        AdImpressionReporter.channelList(apps.size)
        setApps(apps.toMutableList())
        apps
    }

    /** Pro users get the same list: no app of the TV is held back from them. */
    suspend fun getRealAppsOrderFromDeviceForPro(device: Device2?): List<AppInfo> = getRealAppsOrderFromDevice(device)

    fun setDeviceList(list: MutableList<FireEcpDevice>) {
        val devices = mutableListOf<FireEcpDevice>().apply { addAll(list) }
        _deviceList.postValue(devices)
    }

    /**
     * 是否发送反馈
     */
    fun setFeedback() {
        // The current value is read from the LiveData, where unset counts as true. The flipped
        // value is posted and then persisted.
        val value = !(_feedback.value ?: true)
        _feedback.postValue(value)
        mmkv.put("feedback", value)
    }

    /**
     * 悬浮窗
     */
    fun setFloatingWindow(floatingWindow: Boolean) {
        _floatingWindow.postValue(floatingWindow)
        mmkv.put("floatingWindow", floatingWindow)
    }

    /**
     * 切换悬浮窗开关
     */
    fun setFloatingWindow() {
        setFloatingWindow(!(_floatingWindow.value ?: true))
    }

    fun isFloatingWindow(): Boolean = _floatingWindow.value ?: true

    /**
     * 设置当前设备
     * @param device Device2
     */
    fun setDevice(device: Device2?) {
        // A null device resets volume support to true. A device that is not a FireEcpDevice keeps
        // the previous volume support value.
        if (device == null) {
            setVolumeSupport(true)
        } else if (device is FireEcpDevice) {
            setVolumeSupport(device.isVolumeControlsSupported)
        }
        _device.postValue(device)
    }

    /**
     * 设置当前设备是否支持调节音量
     * @param volumeSupport Boolean
     */
    fun setVolumeSupport(volumeSupport: Boolean) {
        _volumeSupport.postValue(volumeSupport)
    }

    fun setUserPro(isPro: Boolean) {
        _isUserPro.postValue(isPro)
    }

    /**
     * 设置接收的媒体
     */
    fun setCastMediaFile(file: MediaItem3?) {
        _castMediaFile.postValue(file)
    }

    fun setCountryCodeByIp(countryCode: String) {
        // An IP-derived code only fills an empty slot. A SIM-derived code replaces the current one
        // whenever it is non-empty, so SIM takes precedence.
        if (_countryCode.value.isNullOrEmpty()) {
            _countryCode.postValue(countryCode)
            mmkv.put("countryCode", countryCode)
        }
    }

    fun setCountryCodeBySim(countryCode: String) {
        if (countryCode.isNotEmpty()) {
            _countryCode.postValue(countryCode)
            mmkv.put("countryCode", countryCode)
        }
    }

    fun getCountryCode(): String? {
        var countryCode = _countryCode.value
        // postValue is applied later on the main thread. Until then, or after a restart, the
        // persisted code is returned.
        if (countryCode.isNullOrEmpty()) {
            countryCode = mmkv.getString("countryCode", null)
        }
        return countryCode
    }

    fun getDeviceListValue() = _deviceList.value

    fun getCastMediaFileValue() = _castMediaFile.value

    fun getFeedback() = feedback

    /**
     * 投屏次数
     * @return Long?
     */
    fun getCastCount(): Long? {
        return _castCount.value
    }

    /**
     * 投屏数量增加
     */
    fun addCastCount() {
        val castCount = getCastCount() ?: 0L
        // This is a read-then-post, so a second call made before the first post lands reads the
        // same old value.
        _castCount.postValue(castCount + 1)
    }

    /**
     * 重置投屏
     */
    fun resetCastCount() {
        _castCount.postValue(0L)
    }

    /**
     * wifi 状态变化
     */
    fun wifiChange(context: Context) {
        val connected = WifiUtil.checkWifi(context)
        setWifiState(connected)
    }

    fun setWifiState(state: Boolean) {
        _wifiState.postValue(state)
        // The disconnect is reported with the current device name before setDevice(null) clears
        // it.
        if (state.not()) {
            _device.value?.let {
                AdImpressionReporter.fireDisconnect(it.name, "abnormal")
            }
            // 断开后清空当前设备
            setDevice(null)
        }
    }

    fun isShowWindow(isShow: Boolean, act: Activity?) {
        if (isShow) {
            // The window is shown only when an activity, a cast media file and the floating-window
            // setting are all present.
            if (act == null || _castMediaFile.value == null || _floatingWindow.value != true) {
                _isShowWindow.postValue(false)
            } else {
                OverlayPermissionUtil.checkSuspendedWindowPermission(act, {
                    _isShowWindow.postValue(true)
                }, {
                    // 未授予悬浮窗权限时隐藏并关闭悬浮窗
                    _isShowWindow.postValue(false)
                    // A permission refusal switches the live setting off. The stored
                    // floatingWindow preference is left as is.
                    _floatingWindow.postValue(false)
                })
            }
        } else {
            _isShowWindow.postValue(false)
        }
    }


    // ==================================Advertising ===========================================
    /**
     * 获取AdId
     */
    fun getAdId() = mmkv.getString("GoogleAdId", "")

    fun setAdId(adId: String?) {
        mmkv.put("GoogleAdId", adId)
    }

    fun cacheAd() {
        viewModelScope.launch {
            initAds()
        }
    }

    fun canshowSmallSubscribe(): Boolean {
        val openAppNDays = fireOpenappNDays()
        val result = if (openAppNDays > 0) {
            val afterFireOpenDay = getAfterFirstOpenDay()
            AppLogger.i("afterFireOpenDay:$afterFireOpenDay")
            // The comparison is strict. With N = 2 the result turns true from day 3 after first
            // open. N is 0 until Remote Config has activated, so the result is false until then.
            afterFireOpenDay > openAppNDays
        } else false
        return result
    }

    fun hasShowSubscribeSplash() = mmkv.getBoolean("hasShowSubscribeSplash", false)

    fun showSubscribeSplash() {
        mmkv.put("hasShowSubscribeSplash", true)
    }

    fun setServiceInfo(serviceInfo: NsdServiceInfo?) {
        _serviceInfo.postValue(serviceInfo)
    }

    fun setInstallService(device: RemoteInstallService?) {
        _remoteInstallService.postValue(device)
    }

    fun getSSDPDevices() = _ssdpDevices.value

    // 扫描到的SSDP设备
    fun setSSDPdevices(devices: List<SsdpDevice>) {
        // addAll(0, …) puts the incoming devices ahead of the ones already held. Their order
        // relative to each other is kept.
        val newList = mutableListOf<SsdpDevice>().apply {
            // 将当前 ssdpDevices 列表添加到新列表中
            addAll(_ssdpDevices.value ?: mutableListOf())
            // 将新的 ssdp 设备列表添加到新列表的最前面
            addAll(0, devices)
        }

        val uniqueList = mutableListOf<SsdpDevice>()
        val seen = mutableSetOf<String>()

        // Dedupe by ip, keeping the first occurrence. Newly scanned devices sit at the front of
        // the list, so a fresh entry replaces an older entry with the same ip. Later duplicates
        // are dropped.
        newList.forEach { device ->
            if (device.ip !in seen) {
                uniqueList.add(device)
            }
            seen.add(device.ip)
        }

        _ssdpDevices.postValue(uniqueList)
    }

    fun addBaseDevice(device: Device2) {
        val devices = mutableListOf<Device2>()
        _remoteDevices.value?.let {
            devices.addAll(it)
        }
        for (item in devices) {
            // Devices are deduplicated by UUID. A duplicate returns without posting, so observers
            // are not notified.
            if (item.getUUID() == device.getUUID()) {
                return
            }
        }
        devices.add(device)
        _remoteDevices.postValue(devices)
    }

    fun remoteDeviceUpdated(device: RemoteDevice?) {
        // 更新现有设备
        val devices = mutableListOf<Device2>()
        _remoteDevices.value?.let {
            devices.addAll(it)
        }
        device?.let {
            val host = hostOf(device)
            if (host != null) {
                // Only the first device with a matching host is replaced, and it stays at the same
                // index. If TvDevice.createByRemoteDevice returns null, the old entry is removed
                // and nothing takes its place.
                for (i in 0 until devices.size) {
                    if (devices[i].host == host) {
                        devices.removeAt(i)
                        TvDevice.createByRemoteDevice(device)?.let {
                            devices.add(i, it)
                        }
                        break
                    }
                }
            }
            // The list is re-posted even when no host matched or the host was null.
            _remoteDevices.postValue(devices)
        }
    }

    fun remoteDeviceRemoved(device: RemoteDevice?) {
        // 移除现有设备
        val devices = mutableListOf<Device2>()
        _remoteDevices.value?.let {
            devices.addAll(it)
        }
        device?.let {
            val host = hostOf(device)
            if (host != null) {
                for (i in 0 until devices.size) {
                    if (devices[i].host == host) {
                        devices.removeAt(i)
                        break
                    }
                }
            }
            _remoteDevices.postValue(devices)
        }
    }

    fun remoteDeviceAdd(device: RemoteDevice?) {
        val devices = mutableListOf<Device2>()
        _remoteDevices.value?.let {
            devices.addAll(it)
        }
        device?.let { remoteDevice ->
            if (remoteDevice.isLikeSamsung()) {
                remoteDevice.toSamsungDevice()?.let { samsung ->
                    devices.add(samsung)
                }
            } else {
                val host = hostOf(remoteDevice)
                if (host != null) {
                    for (i in 0 until devices.size) {
                        if (devices[i].host == host) {
                            // When the host is already listed, this returns early and nothing is
                            // posted. A null host adds nothing, but the unchanged list is still
                            // posted.
                            return
                        }
                    }
                    TvDevice.createByRemoteDevice(remoteDevice)?.let { tvDevice ->
                        devices.add(tvDevice)
                    }
                }
            }
            _remoteDevices.postValue(devices)
        }
    }

    private fun hostOf(device: RemoteDevice): String? {
        // The host comes from baseURL first, with the descriptor URL as the fallback. A null
        // result makes the callers skip matching.
        var host: String? = device.details?.baseURL?.host
        if (host == null) {
            host = device.identity?.descriptorURL?.host
        }
        return host
    }

    /**
     * 是否类似三星电视
     * @receiver RemoteDevice
     * @return Boolean
     */
    fun RemoteDevice.isLikeSamsung(): Boolean {
        val name = details?.friendlyName
        val manufacturer = details?.manufacturerDetails?.manufacturer
        val manufacturerURI = details?.manufacturerDetails?.manufacturerURI?.toString()
        val modelURI = details?.modelDetails?.modelURI?.toString()
        val modelName = details?.modelDetails?.modelURI?.toString()
        // Each field is matched case-insensitively, and a match in any one of them is enough.
        return (name != null && name.contains("Samsung", true))
                || (manufacturer != null && manufacturer.contains("Samsung", true))
                || (manufacturerURI != null && manufacturerURI.contains("Samsung", true))
                || (modelURI != null && modelURI.contains("Samsung", true))
                || (modelName != null && modelName.contains("Samsung", true))
    }

    /**
     * 转化为三星设备
     * @receiver RemoteDevice
     * @return RemoteDevice2?
     */
    fun RemoteDevice.toSamsungDevice(): RemoteDevice2? {
        return if (isLikeSamsung()) {
            val host = details?.baseURL?.host
                ?: identity?.descriptorURL?.host
                ?: ""
            val friendlyName = details?.friendlyName.orEmpty()
            val uid = (identity as? DeviceIdentity)?.udn?.identifierString.orEmpty()
            RemoteDevice2(
                host,
                host,
                friendlyName,
                uid
            )
        } else null
    }

    /**
     * 初始化AdMob
     */
    fun initAdMob(listener: OnInitializationCompleteListener) {
        AdRevenueTracker.init(getApplication())
        viewModelScope.launch(Dispatchers.IO) {
            // The listener is queued before the state is checked. If initialization is already
            // done, the current status is replayed on Main. If it is not done, compareAndSet lets
            // only the first caller start MobileAds.initialize. Later callers just wait in
            // listenerList for the shared callback.
            listenerList.add(listener)
            if (isMobileAdsInitializeCalled.get()) {
                MobileAds.getInitializationStatus()?.let { status ->
                    withContext(Dispatchers.Main) {
                        listener.onInitializationComplete(status)
                    }
                }
            } else if (isMobileAdsInitializing.compareAndSet(false, true)) {
                MobileAds.initialize(getApplication(), onInitializationCompleteListener)
            }
        }
    }

    fun initFireBaseRemoteConfig() {
        RemoteConfigManager.instance.apply {
            localDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate(
                {
                    AppLogger.i("initFirebaseRemoteConfig fetchAndActivate Success")
                    // The flag is set only in the success callback. After a failed fetch, every
                    // Remote Config getter in this class keeps returning its default.
                    isRemoteConfigInitializeCalled.set(true)
                    RemoteConfigManager.instance.addOnConfigUpdateListener({ updatedKeys ->
                        AppLogger.i("RemoteConfig OnConfigUpdate onUpdate->" + updatedKeys.joinToString(", ", "[", "]"))
                    }, { error ->
                        AppLogger.i("RemoteConfig OnConfigUpdate onError->${error?.message}")
                    })
                }
            ) { error ->
                AppLogger.i("RemoteConfig initFirebaseRemoteConfig fetchAndActivate onError->${error?.message}")
            }
        }
    }

    /**
     * 按频道切换次数判断是否展示插屏广告
     * @return Boolean
     */
    fun canShowInstertAdByChannel(): Boolean {
        val channelAdInterval = RemoteAdConfig.fireAndroidInterstitialChannel()
        // The count is 1-based because getAndIncrement returns the old value. With an interval of
        // 3, calls 3, 6, 9 and so on return true. An interval of 0 or less never shows the ad, but
        // the counter still advances.
        val count = _channelCount.getAndIncrement() + 1
        return if (channelAdInterval > 0) {
            count % channelAdInterval == 0L
        } else false
    }

    /**
     * This queue is shared by the IO coroutine in initAdMob and by the MobileAds completion
     * callback, so it must tolerate concurrent add, remove and iteration.
     */
    internal val listenerList = ConcurrentLinkedQueue<OnInitializationCompleteListener>()
    internal val onInitializationCompleteListener: OnInitializationCompleteListener =
        object : OnInitializationCompleteListener {
            override fun onInitializationComplete(p0: InitializationStatus) {
                listenerList.forEach { listener: OnInitializationCompleteListener ->
                    viewModelScope.launch(Dispatchers.Main) {
                        listener.onInitializationComplete(p0)
                    }
                }
                // Queued listeners are dispatched first, and only then are the flags switched to
                // "initialized". Listeners stay in the queue after they are notified until
                // removeAdMobInitializationListener takes them out.
                isMobileAdsInitializeCalled.set(true)
                isMobileAdsInitializing.set(false)
            }
        }

    /**
     * 取消注册监听器
     */
    fun removeAdMobInitializationListener(listener: OnInitializationCompleteListener) {
        listenerList.remove(listener)
    }

    /**
     * 开启的天数
     * @return Int
     */
    fun getAfterFirstOpenDay(): Int {
        val firstDay = mmkv.getInt("first_open_day", Int.MAX_VALUE)
        return if (firstDay != Int.MAX_VALUE) {
            // Both days are yyyyMMdd numbers, so they are read as dates: whole days since the first
            // open, e.g. 20260130 to 20260202 gives 3. It returns 0 if no day was ever recorded.
            val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT)
            val millis = format.parse(FormatUtils.getNowDay())!!.time - format.parse(firstDay.toString())!!.time
            Math.round(millis / 86_400_000.0).toInt()
        } else 0
    }

    fun fireOpenappNDays(): Long {
        // This falls back to 0 until fetchAndActivate succeeds, which keeps features gated on this
        // value switched off before then.
        return if (isRemoteConfigInitializeCalled.get()) {
            val value = RemoteConfigManager.instance.getLong("fire_openapp_n_days")
            AppLogger.i("RemoteConfig fire_openapp_n_days:$value")
            value
        } else 0L
    }

    @Deprecated("自V1.7.1移除")
    fun fireAndroidInterstitialSearch(): Boolean {
        return if (isRemoteConfigInitializeCalled.get()) {
            val value = RemoteConfigManager.instance.getBoolean("fire_android_interstitial_search")
            AppLogger.i("RemoteConfig fire_android_interstitial_search:$value")
            value && isPro().not()
        } else false
    }

    fun webCast() {
        webCastCount.incrementAndGet()
    }

    /**
     * 是否可以网页投屏（Pro用户不限次数）
     * @return Boolean
     */
    fun canWebCast(): Boolean {
        // Pro users bypass the limit. Other users are allowed while the in-memory count is below
        // the remote limit. The count resets when the ViewModel is recreated.
        return isPro() || webCastCount.get() < RemoteAdConfig.webCastProLimited()
    }

    /**
     * 是否为pro用户
     * @return Boolean
     */
    fun isPro(): Boolean {
        // A null (unknown) pro state counts as not pro.
        val result = _isUserPro.value == true
        AppLogger.i("isPro:${result}")
        return result
    }

    /**
     * 查询是否已购买
     */
    internal suspend fun queryPurchases(inApp: Boolean): Boolean = suspendCoroutine { continuation ->
        BillingManager.queryPurchases(inApp) { hasPurchase ->
            if (hasPurchase) {
                // Only a positive result is posted. Finding no purchase never writes false, so
                // isUserPro can stay null.
                _isUserPro.postValue(true)
            }
            continuation.resume(hasPurchase)
        }
    }

    fun initPurchase(result: (Boolean) -> Unit) {
        val context = getApplication<Application>()

        //预先初始化内购
        BillingManager.initPurchase(context)

        // 查询购买状态
        viewModelScope.launch(Dispatchers.IO) {
            // In-app purchases are checked first. The subscription query runs only if no in-app
            // purchase is found, because || short-circuits.
            val isPro = queryPurchases(true) || queryPurchases(false)
            withContext(Dispatchers.Main) {
                result(isPro)
            }
        }
    }

    fun initPurchase() {
        initPurchase { }
    }

    /**
     * This suspends until the billing callback fires: null when the product can't be had. If it
     * fires twice, resume throws IllegalStateException.
     */
    suspend fun queryProductDetails(productId: String, inApp: Boolean = false): ProductDetails? = suspendCoroutine { continuation ->
        BillingManager.queryProductDetails(productId, inApp, ProductDetailsCallback(continuation))
    }

    fun productDetailsPrice(day: Int?, productDetails: ProductDetails): SkuPrice {
        var price = ""
        var formattedPrice = ""
        var oneYearPrice = ""
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            formattedPrice = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
            oneYearPrice = day?.let {
                // priceAmountMicros is a Long, so dividing it by day is integer division. The
                // result is then scaled from micros. Example: 29,990,000 micros with day 365 gives
                // 82,164, then 0.082164, which goes to formatDoubleToTwoDecimalPlaces. A day of 0
                // throws ArithmeticException.
                productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(it)?.div(1000 * 1000.0)?.let { FormatUtils.formatDoubleToTwoDecimalPlaces(it) } ?: ""
            } ?: ""
            price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        } else {
            // Only the first subscription offer is used. Within it, the first phase with a
            // non-zero price is chosen, which skips free phases. If no such phase exists, all
            // three strings stay empty.
            val pricingPhase = productDetails.subscriptionOfferDetails?.takeIf { it.isNotEmpty() }?.first()?.pricingPhases?.pricingPhaseList?.find {
                it.priceAmountMicros > 0
            }
            if (pricingPhase != null) {
                formattedPrice = pricingPhase.priceCurrencyCode
                oneYearPrice = day?.let {
                    pricingPhase.priceAmountMicros.div(it).div(1000 * 1000.0)?.let { FormatUtils.formatDoubleToTwoDecimalPlaces(it) } ?: ""
                } ?: ""
                price = pricingPhase.formattedPrice
            }
        }
        // The second value is built as the currency code, a space, a literal "$" and the amount,
        // e.g. "USD $0.08". It is empty whenever day is null or no price was found.
        return SkuPrice(price, if (oneYearPrice.isNotEmpty()) "$formattedPrice $$oneYearPrice" else "")
    }

    fun productDetailsPrice(productDetails: ProductDetails): String = productDetailsPrice(null, productDetails).price

    fun setGooglePlayAppReview() = mmkv.put("GooglePlayAppReview" + FormatUtils.getNowDay(), true)

    /**
     * 今天是否可以请求应用内评价
     * @return Boolean
     */
    fun canGooglePlayAppReview(): Boolean {
        return mmkv.getBoolean("GooglePlayAppReview" + FormatUtils.getNowDay(), false).not()
    }

    /**
     * 本地记录，每天只显示一次
     * @return Boolean
     */
    fun canShowRateWithCastSuccess(): Boolean {
        val firstDay = mmkv.getInt("first_open_day", Int.MAX_VALUE)
        // "Within the first three days" means day differences of 0, 1 and 2. The per-day key makes
        // this return true at most once per calendar day.
        return if (firstDay != Int.MAX_VALUE && FormatUtils.getNowDay().toInt() - firstDay < 3) {
            if (!mmkv.getBoolean("hasCastSuccess" + FormatUtils.getNowDay(), false)) {
                mmkv.put("hasCastSuccess" + FormatUtils.getNowDay(), true)
                return true
            } else false
        } else false
    }

    /**
     * 本地记录
     * @return Boolean
     */
    fun canShowRateWithRemote(): Boolean {
        val key = "remoteCount" + FormatUtils.getNowDay()
        // The per-day counter is incremented on every call, before the date check. getRemoteCount
        // reads the same key.
        val remoteCount = mmkv.getLong(key, 0) + 1
        mmkv.put(key, remoteCount)
        val firstDay = mmkv.getInt("first_open_day", Int.MAX_VALUE)
        // Within the first three days the rate dialog comes once a day, on the first remote key.
        return if (firstDay != Int.MAX_VALUE && FormatUtils.getNowDay().toInt() - firstDay < 3) {
            if (!mmkv.getBoolean("hasRemoteRate" + FormatUtils.getNowDay(), false)) {
                mmkv.put("hasRemoteRate" + FormatUtils.getNowDay(), true)
                true
            } else false
        } else false
    }

    fun getRemoteCount(): Long = mmkv.getLong("remoteCount" + FormatUtils.getNowDay(), 0L)

    /**
     * 连接成功后
     */
    fun canShowRateWithConnectSuccess(): Boolean {
        val firstDay = mmkv.getInt("first_open_day", Int.MAX_VALUE)
        return if (firstDay != Int.MAX_VALUE && FormatUtils.getNowDay().toInt() - firstDay < 3) {
            if (!mmkv.getBoolean("has_connect_device_" + FormatUtils.getNowDay(), false)) {
                mmkv.put("has_connect_device_" + FormatUtils.getNowDay(), true)
                return true
            } else false
        } else false
    }

    private fun canShowGoogleRate() = mmkv.getBoolean("showGoogleRate" + FormatUtils.getNowDay(), false).not()

    fun canShowGoogleRateWithConnectSuccess(): Boolean {
        val firstDay = mmkv.getInt("first_open_day", Int.MAX_VALUE)
        return if (firstDay != Int.MAX_VALUE && FormatUtils.getNowDay().toInt() - firstDay < 3) {
            // This shares the has_connect_device_ key with canShowRateWithConnectSuccess.
            // Whichever of the two runs first on a given day claims that day, and this one also
            // requires that showGoogleRate has not been recorded today.
            if (mmkv.getBoolean("has_connect_device_" + FormatUtils.getNowDay(), false).not() && canShowGoogleRate()) {
                mmkv.put("has_connect_device_" + FormatUtils.getNowDay(), true)
                return true
            } else false
        } else false
    }

    fun showGoogleRate() {
        mmkv.put("showGoogleRate" + FormatUtils.getNowDay(), true)
    }

    // ==================================browser===========================================
    fun addFavWeb(
        icon: String,
        name: String,
        url: String,
    ) {
        if (isFavWeb(url)) {
            // 已收藏则不重复添加
        } else {
            val arrayFave = mutableListOf<IconEntry>()
            _favoriteWebs.value?.let { arrayFave.addAll(it) }
            arrayFave.add(IconEntry(icon, name, url))
            mmkv.putFavoriteWeb(arrayFave) // 写入到MMKV
            _favoriteWebs.postValue(arrayFave) // 更新视图
        }
    }

    /** The saved or default favourite site at [url], or null. */
    fun webWithUrl(url: String): IconEntry? =
        (_favoriteWebs.value.orEmpty() + ChannelDefaults.defaultFavoriteWebs).firstOrNull { it.address == url }

    /** The browser's star: a saved favourite is removed, any other site is saved. */
    fun updateFavoriteWeb(icon: String, url: String, name: String) {
        if (_favoriteWebs.value.orEmpty().any { it.address == url }) removeFavWeb(url) else addFavWeb(icon, name, url)
    }

    fun delFavWeb(favoriteWeb: IconEntry) {
        removeFavWeb(favoriteWeb.address)
    }

    fun isFavWeb(url: String): Boolean {
        // Default favorites always count as favorited, so addFavWeb never stores them.
        ChannelDefaults.isDefaultFavoriteWeb(url).let {
            if (it) return true
        }
        var isFave = false
        _favoriteWebs.value?.forEach {
            if (it.address == url) {
                isFave = true
                return@forEach
            }
        }
        return isFave
    }

    // 删除收藏的网站, 更新到MMKV并更新视图
    fun removeFavWeb(url: String) {
        val arrayFave = mutableListOf<IconEntry>()
        // Filtering starts from the stored list, not from the LiveData, and drops every entry with
        // this address.
        mmkv.getFavWebList().forEach {
            if (it.address != url) {
                arrayFave.add(it)
            }
        }
        mmkv.putFavoriteWeb(arrayFave)
        _favoriteWebs.postValue(arrayFave)
    }

    fun upOrInsertSearchHistory(key: String) {
        upOrInsertSearchHistory(SearchHistory(key, System.currentTimeMillis()))
    }

    fun upOrInsertSearchHistory(searchHistory: SearchHistory) {
        // A matching key only gets its time updated and keeps its position. A new key is appended
        // at the end.
        mmkv.getSearchHistory().also { list ->
            var isIn = false
            list.forEach {
                if (!isIn && it.key == searchHistory.key) {
                    isIn = true
                    it.lastSearchTime = searchHistory.lastSearchTime
                }
            }
            if (isIn.not()) {
                list.add(searchHistory)
            }

            mmkv.putSearchHistory(list)
            _searchHistory.postValue(list)
        }
    }

    fun deleteSearchHistory(searchHistory: SearchHistory) {
        mmkv.getSearchHistory().also { list ->
            var item: SearchHistory? = null
            list.forEach {
                // Only the first entry with a matching key is removed. Nothing is saved or posted
                // if no entry matches.
                if (item == null && it.key == searchHistory.key) {
                    item = it
                }
            }
            item?.let {
                list.remove(it)
                mmkv.putSearchHistory(list)
                _searchHistory.postValue(list)
            }
        }
    }
}
