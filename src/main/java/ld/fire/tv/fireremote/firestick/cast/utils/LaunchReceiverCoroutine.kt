/*
 * Makes sure the receiver app is installed on the TV, then launches it and waits for it through
 * waitReceiver. The Fire ECP device is used when present, and it refreshes the view model's app
 * list first. Otherwise the ADB device checks for the app and launches it. Failures are reported,
 * and the UI is reset on the Main dispatcher.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import okhttp3.Response

suspend fun CastController.launchReceiverCoroutine(afterLaunch: () -> Unit) {
    // Uses a new list when the view model holds none; otherwise the view model's own list is
    // cleared and refilled in place.
    val fireTVAppInfos = fireTVViewModel.appInfos.value ?: mutableListOf()
    val isAppInstalled = device?.let { ffDevice ->
        val response = ffDevice.syncQueryApps()
        if (response != null && response.code == 200) {
            val queryAppInfos: List<AppInfo>? =
                GsonUtil.formatResponseAppInfoList(response)
            queryAppInfos?.let {
                fireTVAppInfos.clear()
                fireTVAppInfos.addAll(queryAppInfos)
            }
            fireTVViewModel.setApps(fireTVAppInfos)
        }
        // The receiver counts as installed only for an entry with the receiver id whose
        // isInstalled string is "true". A failed query searches the previous list.
        fireTVAppInfos.any { it?.appId == "best.ldyt.fire.receiver" && it.isInstalled == "true" }
    } ?: adbDevice?.checkAppInstall("best.ldyt.fire.receiver") ?: kotlin.run {
        installReceiver()
        return
    }
    if (!isAppInstalled) {
        installReceiver()
        return
    }
    withContext(Dispatchers.Main) {
        setLoadingText()
    }
    if (device == null) {
        adbDevice?.let {
            adbDevice?.launchAppId("best.ldyt.fire.receiver")
            waitReceiver(
                afterLaunch
            )
        } ?: run {
            AdImpressionReporter.transferReceiver(source, false)
            withContext(Dispatchers.Main) {
                receiverLaunchFailReset()
            }
        }
    } else {
        try {
            val response: Response? =
                device?.syncLaunchAppId("best.ldyt.fire.receiver")
            if (response != null) {
                // Only a 200 reply goes on to wait for the receiver; any other code reports the
                // failure on Main.
                if (response.code == 200) {
                    AppLogger.i("launchReceiver success:" + response.body?.string())
                    waitReceiver(
                        afterLaunch
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        receiverLaunchFail()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AdImpressionReporter.transferReceiver(source, false)
            withContext(Dispatchers.Main) {
                receiverLaunchFailRetry()
            }
        }
    }
}
