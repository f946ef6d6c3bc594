package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebFavToggleAction(
    private val activity: WebCastWebActivity,
    private val url: String,
    private val icon: String,
    private val title: String
) {
    suspend operator fun invoke() {
        if (activity.fireTVViewModel.isFavWeb(url)) {
            activity.fireTVViewModel.removeFavWeb(url)
        } else {
            activity.eventAddFav()
            // Removing a favourite changes no view here; adding runs eventAddFav first, then
            // webCastGateCoroutine on the main thread.
            withContext(Dispatchers.Main) {
                webCastGateCoroutine(activity, icon, title, url)
            }
        }
    }
}
