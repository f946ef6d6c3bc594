/*
 * Keeps the scanner's list of resolved NSD services, and the view model's chosen service, in step
 * with NSD events. A resolved Fire receiver whose IP matches the current device becomes the chosen
 * service. A lost service with that IP clears it. Services not yet listed are sent on by type.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.net.nsd.NsdServiceInfo

import kotlin.text.Charsets

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.NsdServiceInfoHelper
import ld.fire.tv.fireremote.firestick.cast.utils.NsdListener

/**
 * NSD 服务发现监听
 */
class NsdDiscoveryListener(private val scanner: FireDeviceScanner) : NsdListener {

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        AppLogger.i("onServiceLost:" + serviceInfo.serviceName)
        // Only the first entry with the same name is removed. The loop breaks right after, so it
        // never goes on over the changed list.
        for (tmp_serviceInfo in scanner.serviceInfos) {
            if (serviceInfo.serviceName == tmp_serviceInfo.serviceName) {
                scanner.serviceInfos.remove(tmp_serviceInfo)
                if (scanner.device != null && scanner.device?.deviceIp == NsdServiceInfoHelper.getIP(tmp_serviceInfo)) {
                    scanner.fireTVViewModel.setServiceInfo(null)
                }
                break
            }
        }
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val port = serviceInfo.port
        AppLogger.i("onServiceResolved:$port ${NsdServiceInfoHelper.getIP(serviceInfo)} ${serviceInfo.serviceName}")
        if (scanner.device != null && NsdServiceInfoHelper.getIP(serviceInfo) == scanner.device?.deviceIp &&
            with(NsdServiceInfoHelper) { serviceInfo.isFireReceiver() }
        ) {
            scanner.fireTVViewModel.setServiceInfo(serviceInfo)
        }

        // Entries are matched by name and IP. The same port means nothing changed. A new port
        // swaps the entry at its index, so order is kept. For example, if X at IP A, port 8009,
        // resolves again on port 8010, the old entry is replaced. Both returns skip the routing
        // below, so a known service is never added twice.
        for (index in 0 until scanner.serviceInfos.size) {
            val tempServiceInfo = scanner.serviceInfos[index]
            if (serviceInfo.serviceName == tempServiceInfo.serviceName) {
                if (NsdServiceInfoHelper.getIP(serviceInfo) == NsdServiceInfoHelper.getIP(tempServiceInfo)) {
                    if (serviceInfo.port == tempServiceInfo.port) {
                        return
                    }
                    scanner.serviceInfos.removeAt(index)
                    scanner.serviceInfos.add(index, serviceInfo)
                    return
                }
            }
        }
        when {
            // Branches are tried in order, so a service that fits several tests takes only the
            // first. A service that fits none is dropped.
            with(NsdServiceInfoHelper) { serviceInfo.isAndroidTv() } -> {
                val device = with(NsdServiceInfoHelper) { serviceInfo.toAndroidTVDevice() }
                device?.let { scanner.fireTVViewModel.addBaseDevice(it) }
            }
            with(NsdServiceInfoHelper) { serviceInfo.isFireReceiver() } -> {
                scanner.serviceInfos.add(serviceInfo)
            }
            with(NsdServiceInfoHelper) { serviceInfo.isFireTVService() } -> {
                val device = with(NsdServiceInfoHelper) { serviceInfo.toFireECPDevice() }
                // Builds a log block of the service name and each TXT attribute as key=value, with
                // bytes decoded as UTF-8. A null value prints as null.
                val buffer = StringBuffer()
                buffer.append(serviceInfo.serviceName).append("\n")
                for (key in serviceInfo.attributes.keys) {
                    val arr = serviceInfo.attributes[key]
                    val value = arr?.let { String(it, Charsets.UTF_8) }
                    buffer.append(key).append("=").append(value).append("\n")
                }
                AppLogger.i("onServiceFound: FireTV  \n$buffer")
                scanner.addDevice(device)
            }
        }
    }

}
