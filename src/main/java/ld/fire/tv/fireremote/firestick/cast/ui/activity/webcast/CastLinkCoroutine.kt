/*
 * Starts casting a link through receiverHelper.castLink and sends both of its callbacks back to
 * the main thread through the activity's lifecycleScope. The result callback runs the success
 * steps in castSuccessCoroutine. The progress callback shows the cast hint and hides loading.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dlna.JsonModel

suspend fun castLinkCoroutine(activity: WebCastWebActivity, webCastLink: JsonModel) {
    activity.receiverHelper.castLink(
        webCastLink,
        { castLinkCallback(activity, webCastLink, it) },
        { progress, message -> progressCallback(activity, progress, message) })
}

/**
 * The value passed to this callback is never read, so every call leads to the success steps.
 */
private fun castLinkCallback(
    activity: WebCastWebActivity, webCastLink: JsonModel, value: Any?
) {
    activity.lifecycleScope.launch(Dispatchers.Main) {
        castSuccessCoroutine(activity, webCastLink)
    }
}

/**
 * progress and message are ignored, so each progress report triggers the same hint and dismissal.
 */
private fun progressCallback(activity: WebCastWebActivity, progress: Int?, message: String?) {
    activity.lifecycleScope.launch(Dispatchers.Main) {
        castHintCoroutine(activity)
    }
}
