/*
 * Relays network callbacks to the monitor's view model as a Wi-Fi on/off flag and logs each
 * change.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.net.ConnectivityManager
import android.net.Network

class WifiStateCallback(private val monitor: NetworkReceiverMonitor) :
    ConnectivityManager.NetworkCallback() {
    /**
     * Each network gained or lost makes its own call, so the flag follows whichever event arrived
     * last.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.viewModel.setWifiState(true)
        AppLogger.i("WiFi已连接")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.viewModel.setWifiState(false)
        AppLogger.i("WiFi已断开连接")
    }
}
