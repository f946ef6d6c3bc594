/*
 * Loads the connected device's app list on the IO dispatcher and stores it in the view model. Fire
 * ECP devices are queried and parsed, and ADB devices get a default channel list. Any exception is
 * printed and leaves the stored list unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import app.ads.ChannelDefaults
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil

suspend fun fetchAppsLauncher(activity: FireTVMainActivity) {
    withContext(Dispatchers.IO) {
        try {
            val device = activity.device
            if (device is FireEcpDevice) {
                val response = device.syncQueryApps()
                if (response != null) {
                    if (response.code == 200) {
                        // A null parse result is stored as an empty list, and a code other than
                        // 200 stores nothing.
                        val array = GsonUtil.formatResponseAppInfoList(response)
                        activity.fireTVViewModel.setApps(array?.toMutableList() ?: arrayListOf())
                    }
                    // The response is closed whatever its status code.
                    response.close()
                }
            } else if (device is AdbDevice) {
                activity.fireTVViewModel.setApps(ChannelDefaults.defaultAdbChannel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
