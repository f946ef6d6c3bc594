/*
 * Keeps the connect screen's combined device list, seeded from a JSON cache and then merged from
 * two FireTVViewModel feeds: Fire ECP devices through mergeFireDevices and other devices through
 * updateDeviceList. Both mergers read the current _devices value and splice new entries in by host
 * or IP, so known devices keep their positions, then publish the result. updateDeviceList also
 * rewrites the cache with the non-Fire devices. A PreferenceCache named "FireTVDevice" holds
 * pairing tokens keyed by host, the last device and that cache, while scan state is a separate
 * Boolean LiveData set by startScan and stopScan.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import best.ldyt.lib_ecp.ssdp.bean.SsdpDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import app.dlna.TvDevice
import java.util.concurrent.atomic.AtomicBoolean
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache
import device.Device2

class ConnectDeviceViewModel(fireTVViewModel: FireTVViewModel) : ViewModel() {
    private val _refreshState = MutableLiveData<Boolean>()
    val refresh: LiveData<Boolean> = _refreshState

    /**
     * Tokens are stored with the device host as the key, so two devices reporting the same host
     * share one token.
     */
    fun saveToken(device: FireEcpDevice, token: String) {
        mmkv.put(device.host, token)
    }

    /**
     * Returns an empty string when no token was saved for this host.
     */
    fun getToken(device: FireEcpDevice): String {
        return mmkv.getString(device.host, "") ?: ""
    }

    private fun cacheDevices(devices: List<Device2>) {
        val listStr = GsonUtil.formatObjectToString(devices)
        mmkv.put("cacheDevices", listStr)
    }

    /**
     * Cached entries come back as TvDevice objects; with nothing stored under "cacheDevices" the
     * list starts empty.
     */
    private fun getCacheDevices(): List<TvDevice> {
        val listStr = mmkv.getString("cacheDevices", null)
        return if (listStr == null) {
            ArrayList()
        } else {
            GsonUtil.formatJsonToBaseDeviceList(listStr)
        }
    }

    val mmkv: PreferenceCache by lazy {
        createDeviceCache()
    }

    /**
     * Null until startScan or stopScan has set a value.
     */
    val isScaning: Boolean?
        get() = refresh.value

    val lastDeviceIP: String
        get() = mmkv.getString("lastDevice", "") ?: ""

    /**
     * Writes under the same "lastDevice" key that lastDeviceIP reads, whatever string the caller
     * passes.
     */
    fun saveLastDeviceIP(uuid: String) {
        mmkv.put("lastDevice", uuid)
    }

    private val _devices = MediatorLiveData<List<Device2>>()
    private var _fireViewModelDevice: List<FireEcpDevice> = ArrayList() // 仅内部使用的引用

    val devices: LiveData<List<Device2>> = _devices

    /**
     * Makes fireSearchFireDevice report only once per ViewModel instance, on the first non-empty
     * Fire list.
     */
    private val hasReportFireDevice = AtomicBoolean(false)

    init {
        val ds: ArrayList<Device2> = ArrayList()

        var cacheDs = getCacheDevices()
        ds.addAll(cacheDs)
        _devices.value = ds
        // Cached devices are shown first; MediatorLiveData forwards source updates only while
        // devices has an active observer.
        _devices.addSource(fireTVViewModel.deviceList) { b ->
            mergeFireDevices(this, fireTVViewModel, b)
        }
        _devices.addSource(fireTVViewModel.remoteDevices) { b ->
            updateDeviceList(this, b)
        }
    }

    /**
     * Sets the value directly, so it must run on the main thread; stopScan posts instead, and its
     * value may arrive later.
     */
    fun startScan() {
        _refreshState.value = true
    }

    fun stopScan() {
        _refreshState.postValue(false)
    }

    companion object {
        private fun createDeviceCache(): PreferenceCache {
            return AppAccessor.getCacheUtil("FireTVDevice")
        }

        /**
         * Example: current [Fire A, TV h1] and incoming [h1', h2] give [Fire A, h1', h2]; h1' and
         * h2 are cached and reported, and Fire A is neither.
         */
        private fun updateDeviceList(model: ConnectDeviceViewModel, list: List<Device2>) {
            val clings = LinkedHashMap<String, Device2>()
            list.map {
                clings[it.host] = it
            }
            val deviceList = ArrayList<Device2>()
            model._devices.value?.let {
                deviceList.addAll(it)
            }

            val needReport = ArrayList<Device2>()
            val upnpDevices = ArrayList<Device2>()

            // Non-Fire entries found in the incoming list are swapped in at the same index; ones
            // absent from it are kept and still cached.
            for (i in 0 until deviceList.size) {
                val device = deviceList[i]
                if (device is FireEcpDevice) { // filter out fire devices
                    continue
                }
                upnpDevices.add(device)
                if (clings.containsKey(device.host)) {
                    clings.remove(device.host)?.let {
                        deviceList.removeAt(i)
                        deviceList.add(i, it)
                        needReport.add(it)
                    }
                } else {
                    needReport.add(device)
                }
            }

            // Whatever is still in clings is new and goes to the end of the list.
            needReport.addAll(clings.values)

            model.cacheDevices(needReport)

            deviceList.addAll(clings.values)

            upnpDevices.addAll(clings.values)
            AdImpressionReporter.reportClingDevice(
                upnpDevices
            )
            model._devices.value = deviceList
        }

        /**
         * Example: list [F(.2), F(.3), TV], incoming Fire list [.2', .5] and SSDP still seeing .3
         * give [.2', F(.3), TV, .5]; non-Fire entries are never touched here.
         */
        private fun mergeFireDevices(
            model: ConnectDeviceViewModel,
            fireTVViewModel: FireTVViewModel,
            fire: List<FireEcpDevice>,
        ) {
            model._fireViewModelDevice = fire

            val fires = LinkedHashMap<String, FireEcpDevice>()
            fire.map { f ->
                fires[f.deviceIp] = f
            }
            // Edits the list currently held by _devices when it is mutable, otherwise starts from
            // an empty list.
            @Suppress("UNCHECKED_CAST")
            val deviceList: MutableList<Device2> =
                (model._devices.value as? MutableList<Device2>) ?: ArrayList()

            val ssdpDevices = fireTVViewModel.ssdpDevices.value ?: ArrayList()
            val ssdpMap = LinkedHashMap<String, SsdpDevice>()
            ssdpDevices.map {
                ssdpMap[it.ip] = it
            }

            AdImpressionReporter.reportFireEcpDevice(fire)

            if (fire.isNotEmpty()) {
                if (!model.hasReportFireDevice.get()) {
                    AdImpressionReporter.fireSearchFireDevice()
                    model.hasReportFireDevice.set(true)
                }
            }
            val needDelete = ArrayList<Device2>()
            // A matching Fire entry is replaced at the same index, one whose IP SSDP still sees is
            // kept, and the rest are only marked, so indices stay valid during the loop.
            for (i in 0 until deviceList.size) {
                val device = deviceList[i]
                if (device is FireEcpDevice) {
                    if (fires.containsKey(device.deviceIp)) {
                        fires.remove(device.deviceIp)?.let { f ->
                            deviceList.remove(device)
                            deviceList.add(i, f)
                        }
                    } else if (ssdpMap.containsKey(device.deviceIp)) {
                        fires.remove(device.deviceIp)
                    } else {
                        needDelete.add(device)
                    }
                }
            }

            // Collects the Fire devices not matched above, in their incoming order.
            val newDevices = ArrayList<FireEcpDevice>()
            fires.map {
                fires[it.key]?.let { f ->
                    newDevices.add(f)
                }
            }
            needDelete.map {
                deviceList.remove(it)
            }
            deviceList.addAll(newDevices)
            model._devices.value = deviceList
        }
    }
}
