/*
 * Browses for and resolves network services through Android's NsdManager. Each discoverServices
 * call registers a new NsdDiscoveryListener and keeps it, so stopDiscovery can stop all of them.
 * resolveService hands the attempt count i to its result callback so that a retry can pass i + 1.
 * Resolved services build up in discoveredServices and are passed on to the single listener.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build

class NsdServiceDiscovery(context: Context) {
  var listener : NsdListener? = null
  internal val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
  val discoveredServices = mutableListOf<NsdServiceInfo>()
  private var discoveryListeners = mutableListOf<NsdManager.DiscoveryListener>()

  internal fun resolveService(info: NsdServiceInfo,i:Int = 0) {
    // Give up after five attempts
    if(i<5) {
      // On Android 14 and later the info callback runs on whichever thread delivers it, because
      // the executor just calls run().
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        nsdManager.registerServiceInfoCallback(
          info,
          { it.run() },
          ServiceInfoResolveCallback(
            info,
            this@NsdServiceDiscovery,
            i
          )
        )
      } else nsdManager.resolveService(
        info,
        ServiceResolveListener(
          this@NsdServiceDiscovery,
          info,
          i
        )
      )
    }
  }

  /**
   * Replaces any earlier listener; only one is kept.
   */
  fun addListener(listener: NsdListener){
    this.listener = listener
  }

  fun discoverServices(serviceType: String) {
    val newDiscoveryListener = NsdDiscoveryListener(this)
    discoveryListeners.add(newDiscoveryListener)
    nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, newDiscoveryListener)
  }

  fun stopDiscovery() {
    discoveryListeners.map {
      try {
        nsdManager.stopServiceDiscovery(it)
      } catch (e: IllegalArgumentException) {
        // The listener is no longer registered with the manager.
      }
    }
    // Clearing the list means a later stopDiscovery call does not try to stop these listeners
    // again.
    discoveryListeners.clear()
  }
}
