/*
 * Asks the activity's view model whether a URL is a favourite web page, then sets the favourite
 * button to match on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavCheckLauncher(
    private val activity: WebCastWebActivity,
    private val url: String
) {
    suspend operator fun invoke() {
        val isFav = activity.fireTVViewModel.isFavWeb(url)
        withContext(Dispatchers.Main) {
            FavViewUpdater(activity, isFav).invoke()
        }
    }
}
