/*
 * Runs the endless status poll on the IO dispatcher and suspends the caller until that work is
 * cancelled.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatusPollStarter(private val castController: CastController) {

    suspend fun start() {

        withContext(Dispatchers.IO) {
            StatusPollLoop(castController).run()
        }
    }
}
