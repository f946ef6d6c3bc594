/*
 * Handles a click on a detected cast link. When fireTVViewModel.canWebCast allows it, webCast() is
 * called and the activity starts casting the link. Otherwise the subscription screen opens.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import app.fire.tv.fireremote.firestick.cast.ui.adapter.OnItemClickCallback
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import app.dlna.JsonModel
import app.dlna.OpenTrigger

class WebCastLinkClickListener(private val activity: WebCastWebActivity) : OnItemClickCallback {
    override fun click(webCastLink: JsonModel) {
        AppLogger.i("webCastLink:$webCastLink")

        if (activity.fireTVViewModel.canWebCast()) {
            // Called before castWebCastLink, so it runs whatever the result of the cast.
            activity.fireTVViewModel.webCast()

            // 投屏
            activity.castWebCastLink(webCastLink)
        } else {
            // 打开订阅页面
            ExternalLauncher.launchSubscribe(activity, OpenTrigger.WEB_CAST)
        }
    }
}
