/*
 * Shows isFav as the favourite button's selected state without switching threads, so
 * FavStateUpdater calls it inside the main dispatcher.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding

class FavSelectedUpdater(
    private val binding: ActivityWebCastWebBinding,
    private val isFav: Boolean
) {
    suspend operator fun invoke() {
        binding.webCastFav.isSelected = isFav
    }
}
