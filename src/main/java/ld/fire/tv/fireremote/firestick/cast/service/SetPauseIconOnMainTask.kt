/*
 * Switches the controller's play/pause button to the pause image on the main thread, and does
 * nothing while the service has no binding.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.R

class SetPauseIconOnMainTask(private val service: FireTVCastWindowService) {


    suspend fun invoke() {

        withContext(Dispatchers.Main) {

            val binding = service.binding
            binding?.layoutCastControllerPause?.setImageResource(R.mipmap.fire_tv_cast_pop_pause)
        }

    }
}
