/*
 * After a 500 ms wait, reconnects to the last device when the device list has a value, then starts
 * discovery.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import kotlinx.coroutines.delay

class DelayedScanLambda(private val activity: FireTVMainActivity) {
    suspend fun run() {
        delay(500)
        activity.fireTVViewModel.getDeviceListValue()?.let { activity.connectLastDevice(it) }
        try {
            activity.discovery.startScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
