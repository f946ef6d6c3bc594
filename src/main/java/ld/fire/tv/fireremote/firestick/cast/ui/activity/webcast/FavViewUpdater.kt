/*
 * Sets the activity's favourite button to isFav, and does nothing when the activity has no
 * binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

class FavViewUpdater(
    private val activity: WebCastWebActivity,
    private val isFav: Boolean
) {
    suspend operator fun invoke() {
        activity.binding?.webCastFav?.isSelected = isFav
    }
}
