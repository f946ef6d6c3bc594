package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CastController.waitForReceiver(afterLaunch: () -> Unit) {
	// Poll until the receiver (if any) passes its API check and the last status is visible.
	while (receiver?.checkApi() == false || lastStatus?.isVisibility != true) {
		// Re-checks every 200 ms. A null receiver passes the API check, so only visibility gates
		// it.
		delay(200)
	}

	AdImpressionReporter.transferReceiver(source, true)

	// The finishing block runs on the main dispatcher.
	withContext(Dispatchers.Main) { launchFinished(afterLaunch) }
}
