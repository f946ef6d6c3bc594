/*
 * Installs the receiver app: without an adbDevice it calls installReceiver with an InstallCallback
 * and swallows errors; otherwise it shows a dialog and opens the market entry, with UI calls on
 * Main.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiverInstallTask(private val helper: CastController) {


    suspend fun run() {

        withContext(Dispatchers.Main) { helper.setLoadingText() }
        if (helper.adbDevice == null) {

            try {
                helper.receiver?.installReceiver(InstallCallback(helper))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            withContext(Dispatchers.Main) { helper.showInstallDialog() }
            helper.adbDevice?.startMarket("best.ldyt.fire.receiver")

        }

    }
}
