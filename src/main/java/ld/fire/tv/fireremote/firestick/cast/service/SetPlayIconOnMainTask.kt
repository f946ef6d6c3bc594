/*
 * Counterpart of SetPauseIconOnMainTask that shows the play image on the same button, on the main
 * thread, and skips the change when binding is null.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.R

class SetPlayIconOnMainTask(private val service: FireTVCastWindowService) {

    suspend fun invoke() {

        withContext(Dispatchers.Main) {

            val binding = service.binding
            binding?.layoutCastControllerPause?.setImageResource(R.mipmap.fire_tv_cast_pop_play)

        }


    }
}
