/*
 * Reacts to Wi-Fi broadcasts: on each receipt it first tells the shared view model through
 * AppAccessor that Wi-Fi may have changed, then, if an intent is present, logs either the Wi-Fi
 * switch state or the network connection state, depending on the action. Apart from the view model
 * call, the handling only writes log lines.
 */
package ld.fire.tv.fireremote.firestick.cast.receiver

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class NetworkConnectChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val app = context.applicationContext as Application
            // Runs before the intent null check, so the view model is notified even when the
            // intent is missing.
            AppAccessor.androidViewModel.wifiChange(context)
        }
        if (intent == null) {
            return
        }
        val action = intent.action
        val extras = intent.extras
        // 当WIFI开关状态下进行的广播
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == action) {
            // -1 is the fallback when the extra is absent; it matches no branch below, so only the
            // generic line above is logged.
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
            AppLogger.e("WIFI状态 wifiState:$wifiState")
            when (wifiState) {
                // 当WIFI打开状态下的广播
                WifiManager.WIFI_STATE_ENABLED -> AppLogger.e("WIFI状态 wifiState:WIFI_STATE_ENABLED")
                // 当WIFI的状态切换到关闭ing的广播
                WifiManager.WIFI_STATE_DISABLING -> AppLogger.e("WIFI状态 wifiState:WIFI_STATE_DISABLING")
                // 当WIFI的状态打开ing状态的广播
                WifiManager.WIFI_STATE_ENABLING -> AppLogger.e("WIFI状态 wifiState:WIFI_STATE_ENABLING")
                // 当WIFI的状态处于关闭状态的广播
                WifiManager.WIFI_STATE_DISABLED -> AppLogger.e("WIFI状态 wifiState:WIFI_STATE_DISABLED")
                WifiManager.WIFI_STATE_UNKNOWN -> AppLogger.e("WIFI状态 wifiState:WIFI_STATE_UNKNOWN")
            }
        }
        // A separate if rather than else; both checks run, but one action can match at most one of
        // them.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
            val parcelableExtra =
                intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
            // A missing network info extra is skipped silently; a present one is cast to
            // NetworkInfo to read its connection state.
            if (null != parcelableExtra) {
                val networkInfo = parcelableExtra as NetworkInfo
                val networkState = networkInfo.state//连接状态
                AppLogger.e("NetWork Sate Change:$networkState")
            }

        }
    }
}
