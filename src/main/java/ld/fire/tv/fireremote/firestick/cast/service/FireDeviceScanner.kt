/*
 * Gathers TV devices found through install-service callbacks, NSD discovery and UPnP listeners
 * into one list keyed by IP address, and publishes a copy of it to the view model after each
 * change. The discovery channels report back into this object through the listener and connection
 * fields, which call addDevice, addInstallService and removeInstallService. startScan and stopScan
 * are serialized on a lock and gated by isStarted, so a second start is ignored until a stop.
 * stopScan publishes an empty list and clears all collected state. upDevice records the user's
 * selected device and publishes the NSD service info and install service that match its IP.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.content.Context
import android.content.ServiceConnection
import android.net.nsd.NsdServiceInfo
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.Route
import com.amazon.whisperplay.install.InstallDiscoveryController
import com.amazon.whisperplay.install.RemoteInstallService
import device.Device2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.NsdServiceDiscovery
import ld.fire.tv.fireremote.firestick.cast.utils.NsdServiceInfoHelper
import org.fourthline.cling.android.AndroidUpnpService

class FireDeviceScanner(
    val context: Context,
    val fireTVViewModel: FireTVViewModel,
    internal var device: Device2? = null,
) {

    internal var upnpService: AndroidUpnpService? = null

    internal val controller by lazy { InstallDiscoveryController(context) }
    internal val isStarted = AtomicBoolean(false)
    private val lock = Object()
    /**
     * Holds at most one device per deviceIp, because addDevice replaces entries in place. All
     * reads and writes here are inside synchronized(list).
     */
    private val list = ArrayList<FireEcpDevice>()
    private val installServices = arrayListOf<RemoteInstallService>()
    /**
     * upDevice searches this for the selected device's _ldythttp service, and stopScan clears it.
     */
    val serviceInfos = arrayListOf<NsdServiceInfo>()
    internal val serviceDiscovery by lazy {
        NsdServiceDiscovery(context).apply {
            addListener(NsdDiscoveryListener(this@FireDeviceScanner))
        }
    }
    internal val registryListener = UpnpRegistryListener(this)
    internal val serviceConnection: ServiceConnection = UpnpServiceConnection(this)
    internal val listener = InstallServiceListener(this)

    internal fun addDevice(device: FireEcpDevice?) {
        synchronized(list) {
            if (device == null) return
            for (i in list.indices) {
                val item = list[i]
                if (item.deviceIp == device.deviceIp) {
                    if (device.name == device.uuid) device.name = item.name
                    list.removeAt(i)
                    list.add(i, device)
                    // A fresh copy is published so the view model never shares the list that later
                    // calls mutate.
                    fireTVViewModel.setDeviceList(ArrayList(list))
                    return
                }
            }
            list.add(device)
            fireTVViewModel.setDeviceList(ArrayList(list))
        }
    }

    internal fun startNsdService() {
        serviceDiscovery.discoverServices("_ldythttp._tcp")
        serviceDiscovery.discoverServices("_androidtvremote2._tcp")
    }

    fun addInstallService(device: RemoteInstallService) {
        // The service is kept in installServices even when conversion yields null, so upDevice can
        // still match it by IP later.
        val fireDevice = FireEcpDevice.createByInstallService(device)
        installServices.add(device)
        if (fireDevice != null) {
            addDevice(fireDevice)
            val thisDevice = this.device
            // If the service belongs to the already selected device, the view model gets it at
            // once, without waiting for upDevice.
            if (thisDevice != null && thisDevice.name == fireDevice.name) {
                fireTVViewModel.setInstallService(device)
            }
        }
    }

    fun removeInstallService(device: RemoteInstallService) {
        installServices.remove(device)
        // Removal matches by IP of the converted device; if conversion fails the list is left
        // untouched.
        val lost = FireEcpDevice.createByInstallService(device) ?: return
        synchronized(list) {
            // Publishes only when at least one entry was actually removed.
            if (list.removeAll { it.deviceIp == lost.deviceIp }) fireTVViewModel.setDeviceList(ArrayList(list))
        }
    }

    fun startScan() {
        synchronized(lock) {
            if (isStarted.get()) {
                return
            }
            AppLogger.i("startScan")
            isStarted.set(true)
            // Discovery runs on an IO coroutine, so startScan returns without blocking the caller.
            CoroutineScope(Dispatchers.IO).launch {
                runDiscoveryLifecycle()
            }
        }
    }

    fun stopScan() {
        synchronized(lock) {
            if (isStarted.get()) {
                isStarted.set(false)
                AppLogger.i("stopScan")
                // The empty list is published before the backing collections are cleared.
                fireTVViewModel.setDeviceList(arrayListOf())
                list.clear()
                installServices.clear()
                serviceInfos.clear()
            }
        }
    }

    /**
     * Both searches have no break, so when several entries share the IP, the last match wins. A
     * null device clears both published values.
     */
    fun upDevice(device: Device2?) {
        this.device = device
        if (device != null) {
            var serviceInfo: NsdServiceInfo? = null
            serviceInfos.forEach {
                if (device.deviceIp == NsdServiceInfoHelper.getIP(it) && it.serviceType != null && it.serviceType.contains(
                        "_ldythttp._tcp"
                    )
                ) {
                    serviceInfo = it
                }
            }
            fireTVViewModel.setServiceInfo(serviceInfo)

            var installService: RemoteInstallService? = null
            // A FireEcpDevice that already carries an install service skips the IP lookup.
            if (device is FireEcpDevice && device.installService != null) {
                installService = device.installService
            } else {
                installServices.forEach {
                    // The install service keeps its whisperlink device in a private member; read its IPv4 route by reflection
                    var ip: String? = null
                    for (callable in it::class.members) {
                        if (callable.name == "mWPDevice") {
                            callable.isAccessible = true
                            val wpDevice = (callable.call(it)) as Device?
                            if (wpDevice != null) {
                                val routes: MutableMap<String, Route> = wpDevice.routes
                                for (key in routes.keys) {
                                    val route = routes[key]
                                    // Takes the first route that has an IPv4 address set. The
                                    // break leaves only the route loop, not the member loop.
                                    if (route != null && route.isSetIpv4) {
                                        ip = route.ipv4
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (device.deviceIp == ip) {
                        installService = it
                    }
                }
            }
            fireTVViewModel.setInstallService(installService)
        } else {
            fireTVViewModel.setServiceInfo(null)
            fireTVViewModel.setInstallService(null)
        }
    }
}
