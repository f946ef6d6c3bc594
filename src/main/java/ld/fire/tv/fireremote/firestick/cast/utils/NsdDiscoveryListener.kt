/*
 * Receives NsdManager discovery events for an NsdServiceDiscovery and keeps its discoveredServices
 * list in step. Each found service is handed to discovery.resolveService, which resolves it before
 * it is recorded. Each lost service is removed from the list and passed to the discovery's
 * listener, if one is set.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

class NsdDiscoveryListener(private val discovery: NsdServiceDiscovery) : NsdManager.DiscoveryListener {

    /**
     * Stops discovery with this same listener so it is released; any exception from NsdManager is
     * printed, not thrown.
     */
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("NSD", "Discovery start failed: $serviceType with error code: $errorCode")
        try {
            discovery.nsdManager.stopServiceDiscovery(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls stopServiceDiscovery again with this listener and swallows any exception.
     */
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("NSD", "Discovery stop failed: $serviceType with error code: $errorCode")
        try {
            discovery.nsdManager.stopServiceDiscovery(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDiscoveryStarted(serviceType: String) {
        Log.d("NSD", "Service discovery started for type: $serviceType")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        Log.i("NSD", "Discovery stopped: $serviceType")
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        Log.d("NSD", "Service found: ${serviceInfo.serviceName}")
        discovery.resolveService(serviceInfo)
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        Log.e("NSD", "Service lost: ${serviceInfo.serviceName}")
        discovery.discoveredServices.remove(serviceInfo)
        discovery.listener?.onServiceLost(serviceInfo)
    }
}
