/*
 * Watches Wi-Fi connectivity and asks the shared FireTVViewModel to re-check it through wifiChange
 * whenever something changes. startListening picks the mechanism by API level: from Android O a
 * ConnectivityManager callback limited to Wi-Fi transport, below O a broadcast receiver for Wi-Fi
 * state, network state and supplicant actions. stopListening unregisters whichever branch the same
 * check selects, and exceptions from unregistering are caught and printed. Each path ends in the
 * same wifiChange call, so the view model reads the actual state itself.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build

import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel

/**
 * 网络监听
 *
 * @property context Context
 */
class NetworkReceiverMonitor(val context: Context) {

    /**
     * Resolved from AppAccessor on first use, not at construction.
     */
    internal val viewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each event ignores the Network argument and just triggers wifiChange.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            viewModel.wifiChange(context)
        }

        override fun onUnavailable() {
            viewModel.wifiChange(context)
        }

        override fun onLost(network: Network) {
            viewModel.wifiChange(context)

        }
    }


    /**
     * This is registered only by the pre-O branch of startListening.
     */
    val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                val wifiState = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )
                // Below API 21 the network info extra is force-unwrapped, so a missing extra
                // throws; only CONNECTED and DISCONNECTED refresh, while intermediate states such
                // as CONNECTING are ignored.
                if (Build.VERSION.SDK_INT < 21) {
                    val networkInfo =
                        intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                    if (networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED) {
                        // Wifi is connected
                        updateResources()
                    } else if (networkInfo.detailedState == NetworkInfo.DetailedState.DISCONNECTED) {
                        // Wifi is disconnected
                        updateResources()
                    }
                } else {
                    // From API 21 the raw Wi-Fi state decides: disabled, disabling, enabled and
                    // enabling all refresh, while WIFI_STATE_UNKNOWN, the default when the extra
                    // is absent, does nothing.
                    when (wifiState) {
                        WifiManager.WIFI_STATE_DISABLED, WifiManager.WIFI_STATE_DISABLING -> {
                            updateResources()
                        }
                        WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_ENABLING -> {
                            updateResources()
                        }
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                // Network state changes are acted on only below API 21; on later versions this
                // action arrives but does nothing.
                if (Build.VERSION.SDK_INT < 21) {
                    val networkInfo =
                        intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                    if (networkInfo.isConnected) {
                        // Wifi is connected
                        updateResources(networkInfo)
                    } else {
                        updateResources()
                    }
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION == intent.action) {
                updateResources()
            }

        }

        private fun updateResources(networkInfo: NetworkInfo) {
            updateResources()

        }

        // 更新当前网络类型
        private fun updateResources() {
            viewModel.wifiChange(context)
        }
    }


    /**
     * Start listening.
     */
    fun startListening() {

        // Build.VERSION_CODES.O is API 26, so APIs 21 to 25 use the receiver, where the SDK 21
        // checks above take the Wi-Fi state branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request =
                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        } else {
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            context.registerReceiver(wifiReceiver, filter)
        }
    }

    /**
     * Stop listening.
     */
    fun stopListening() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                context.unregisterReceiver(wifiReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
