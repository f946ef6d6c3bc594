/*
 * Forwards install-service discovery events to the scanner: found services are added, lost ones
 * are removed and null services are skipped.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import com.amazon.whisperplay.install.InstallDiscoveryController
import com.amazon.whisperplay.install.RemoteInstallService

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class InstallServiceListener(private val scanner: FireDeviceScanner) : InstallDiscoveryController.IInstallDiscoveryListener {

    override fun installServiceDiscovered(installService: RemoteInstallService?) {
        // A null service is still logged, with null as its name.
        AppLogger.i("发现设备：" + installService?.name)
        installService?.let { scanner.addInstallService(it) }
    }

    override fun installServiceLost(installService: RemoteInstallService?) {
        installService?.let { scanner.removeInstallService(it) }
    }

    /**
     * A failure is neither reported nor retried, and the scanner is left unchanged.
     */
    override fun discoveryFailure() {
        // ignore
    }

}
