/*
 * Suspend handler that clears the fragment's device and then starts a new connection.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import kotlinx.coroutines.CoroutineScope
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class ReconnectLambda(private val fragment: RemoteFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reported only when a device is set, with "abnormal" as the reason.
        fragment.device?.let { AdImpressionReporter.fireDisconnect(it.name, "abnormal") }
        fragment.fireTVViewModel.setDevice(null)
        fragment.launchConnect()
    }
}
