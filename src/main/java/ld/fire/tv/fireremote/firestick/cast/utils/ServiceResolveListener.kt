/*
 * The resolve callback for the pre-Android-14 path of NsdServiceDiscovery.resolveService. On
 * failure it waits 500 ms on an IO coroutine and asks for another try with count plus one, and
 * resolveService stops once the count reaches five. On success it records the service, notifies
 * the discovery's listener and logs the host, port and every TXT attribute.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceResolveListener(
  private val receiver: NsdServiceDiscovery,
  private val nsdServiceInfo: NsdServiceInfo,
  private val count: Int
) : NsdManager.ResolveListener {
  override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
    serviceInfo?.apply {
      Log.e("NSD", "Service resolve failed: ${serviceInfo.serviceName} with error code: $errorCode")
    }

    // Retry resolving after a short delay
    CoroutineScope(Dispatchers.IO).launch {
      delay(500)
      // The retry uses the info first requested, not the serviceInfo reported here, which may be
      // null.
      receiver.resolveService(nsdServiceInfo, count + 1)
    }
  }

  override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
    serviceInfo?.apply {
      receiver.discoveredServices.add(serviceInfo)
      receiver.listener?.onServiceResolved(serviceInfo)
      Log.i(
        "NsdManager",
        "onServiceFound name=" + serviceInfo.serviceName + " port=" + serviceInfo.port+" hostAddress="+NsdServiceInfoHelper.getIP(serviceInfo)
      )
      serviceInfo.attributes.keys.map {
        Log.i(
          "NsdManager",
          "name=" + serviceInfo.serviceName + " key=" + it + " value=" + serviceInfo.attributes[it]
        )
      }
    }
  }
}
