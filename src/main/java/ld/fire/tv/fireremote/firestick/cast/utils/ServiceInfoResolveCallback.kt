/*
 * Callback registered with NsdManager for the info of one service. Each update is added to the
 * discovery's discoveredServices and passed to its listener as resolved. nsdServiceInfo and count
 * are kept so that a failed registration can be retried through discovery.resolveService.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceInfoResolveCallback(
    private val nsdServiceInfo: NsdServiceInfo,
    private val discovery: NsdServiceDiscovery,
    private val count: Int
) : NsdManager.ServiceInfoCallback {

    override fun onServiceUpdated(serviceInfo: NsdServiceInfo) {
        discovery.discoveredServices.add(serviceInfo)
        discovery.listener?.onServiceResolved(serviceInfo)
        Log.i(
            "NsdManager",
            "onServiceFound name=${serviceInfo.serviceName} type=${serviceInfo.serviceType}" +
                    " port=${serviceInfo.getPort()} hostAddress=${NsdServiceInfoHelper.getIP(serviceInfo)}",
        )
    }

    /**
     * Lost and unregistered events are ignored here; the discovery listener's onServiceLost
     * handles removal.
     */
    override fun onServiceLost() {

    }

    override fun onServiceInfoCallbackUnregistered() {

    }

    override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
        Log.e(
            "NSD",
            "Service resolve failed: ${nsdServiceInfo.serviceName} with error code: $errorCode",
        )
        // Retry the resolve after a short pause
        CoroutineScope(Dispatchers.IO).launch {
            // A new IO scope is created for each failure, and the next resolve receives count + 1.
            delay(500)
            discovery.resolveService(nsdServiceInfo, count + 1)
        }
    }
}
