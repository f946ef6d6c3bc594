/*
 * Closes the ADB loading dialog after a successful connection; AdbConnectCheckAction calls it on
 * the main dispatcher.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireAdbConnectLoadingDialog

/**
 * 连接成功后，取消加载弹窗
 */
class DismissAdbLoadingDialogAction(
    private val dialog: FireAdbConnectLoadingDialog,
) {
    fun run() {
        dialog.dismiss()
    }
}
