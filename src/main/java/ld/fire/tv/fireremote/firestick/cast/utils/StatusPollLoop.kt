/*
 * Polls the cast controller's playback state every 500 ms in an endless loop and feeds each
 * reported state to statusChange; it ends only when the calling coroutine is cancelled.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.delay
import app.dlna.PlaybackState

class StatusPollLoop(private val castController: CastController) {

    suspend fun run() {
        while (true) {
            castController.castState { state ->
                invokeStatusChange(castController, state)
            }
            delay(500)
        }
    }

    companion object {
        fun invokeStatusChange(castController: CastController, state: PlaybackState) {
            castController.statusChange(state)
        }
    }
}
