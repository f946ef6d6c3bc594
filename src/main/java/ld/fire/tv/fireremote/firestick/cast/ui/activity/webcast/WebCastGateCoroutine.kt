/*
 * Decides whether a page can be added as a favorite. A non-pro user is sent to the subscription
 * screen when subscriptions are enabled and the web-cast limit is above zero. In every other case
 * the favorite is saved.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import app.ads.RemoteAdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import app.dlna.OpenTrigger

suspend fun webCastGateCoroutine(
    activity: WebCastWebActivity, icon: String, title: String, url: String
) {
    // Non-pro users go to the subscription page while web cast is limited
    if (!activity.fireTVViewModel.isPro() && RemoteAdConfig.enableSubscription() && RemoteAdConfig.webCastProLimited() > 0L) {
        ExternalLauncher.launchSubscribe(activity, OpenTrigger.WEB_CAST)
    } else {
        // The save runs on the IO dispatcher, and this function suspends until it completes.
        withContext(Dispatchers.IO) {
            addFavWebCoroutine(activity, icon, title, url)
        }
    }
}
