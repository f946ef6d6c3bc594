/*
 * Sends a play/pause request to the service's receiver on the IO dispatcher and ignores the
 * result; nothing is sent while receiver is null.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import app.dlna.PlaybackAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendPlayPauseOnIoTask(private val service: FireTVCastWindowService) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val action = PlaybackAction.PLAY_PAUSE.toRequest()
            service.receiver?.castAction(action, NoOpResultCallback())
        }
    }

}
