/*
 * Saves a page as a favorite by passing its icon, title and url to fireTVViewModel.addFavWeb.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

suspend fun addFavWebCoroutine(
    activity: WebCastWebActivity, icon: String, title: String, url: String
) {
    activity.fireTVViewModel.addFavWeb(icon, title, url)
}
