/*
 * Logs an ADB connection failure event, then puts the loading dialog into its failed state;
 * AdbConnectCheckAction runs it on the main dispatcher.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

/**
 * ADB 连接失败的回调
 */
class AdbConnectFailAction(private val dialog: FireAdbConnectLoadingDialog) {
    fun run() {
        AdImpressionReporter.fireAnAdbConnectFailed()
        dialog.connectFail()
    }
}
