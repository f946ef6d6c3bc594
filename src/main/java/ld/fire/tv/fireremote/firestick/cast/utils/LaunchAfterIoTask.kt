/*
 * Runs checkReceiverVersionCoroutine on the IO dispatcher, suspending the caller until it returns.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CastController.launchAfterIo(afterLaunch: () -> Unit) {
	withContext(Dispatchers.IO) { checkReceiverVersionCoroutine(afterLaunch) }
}
