/*
 * Broadcast receiver that reports network changes to the monitor's view model. Every broadcast
 * calls wifiChange with the monitor's context, and a network state change calls it a second time.
 * Wi-Fi enabled and disabled states are only logged.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

class WifiStateReceiver(private val monitor: NetworkReceiverMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        monitor.viewModel.wifiChange(monitor.context)
        AppLogger.i("接收到广播……")
        if (intent != null) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                // -1 is the default when the extra is absent; it matches neither branch, so
                // nothing is logged.
                val wifiState = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    -1
                )
                when (wifiState) {
                    WifiManager.WIFI_STATE_DISABLED -> {
                        //WiFi已禁用
                        AppLogger.i("WiFi已禁用")
                    }

                    WifiManager.WIFI_STATE_ENABLED -> {
                        //WiFi已启用
                        AppLogger.i("WiFi已启用")
                    }
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                monitor.viewModel.wifiChange(monitor.context)
            }
        }
    }
}
