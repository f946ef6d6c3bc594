/*
 * Checks whether the URL held in it is a favourite, then sets the binding's favourite button to
 * match on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding

class FavStateUpdater(
    private val activity: WebCastWebActivity,
    private val it: String?,
    private val binding: ActivityWebCastWebBinding
) {
    suspend operator fun invoke() {
        // A null it throws NullPointerException here, before any lookup runs.
        val isFav = activity.fireTVViewModel.isFavWeb(it!!)
        withContext(Dispatchers.Main) {
            FavSelectedUpdater(binding, isFav).invoke()
        }
    }
}
