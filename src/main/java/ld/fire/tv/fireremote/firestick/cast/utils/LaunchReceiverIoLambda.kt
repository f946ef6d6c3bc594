/*
 * Runs LaunchReceiverLambda for the given controller on the IO dispatcher and suspends until it
 * finishes.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchReceiverIoLambda(private val castController: CastController)  {

	suspend operator fun invoke() {
		withContext(Dispatchers.IO) {
			LaunchReceiverLambda(castController)()
		}
	}
}
