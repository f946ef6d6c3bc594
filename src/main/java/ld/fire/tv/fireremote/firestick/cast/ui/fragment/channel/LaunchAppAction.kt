/*
 * Casts the fragment's device to AdbDevice and suspends while it launches the given app id; any
 * other device type fails the cast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import best.ldyt.lib.adb.AdbDevice
import app.dlna.AppInfo

class LaunchAppAction(
    private val fragment: ChannelFragment,
    private val fireAppInfo: AppInfo
) {
    suspend fun run() {
        (fragment.device as AdbDevice).launchAppId(fireAppInfo.appId)
    }
}
