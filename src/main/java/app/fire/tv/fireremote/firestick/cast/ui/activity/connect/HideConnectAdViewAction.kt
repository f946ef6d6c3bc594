/*
 * Hides and empties the connect screen's ad container; a null binding turns both steps into
 * no-ops.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.view.View

/**
 * 隐藏连接页面的广告
 */
class HideConnectAdViewAction(private val activity: ConnectDeviceActivity) {
    fun run() {
        activity._binding?.connectDeviceAd?.visibility = View.GONE
        activity._binding?.connectDeviceAd?.removeAllViews()
    }
}
