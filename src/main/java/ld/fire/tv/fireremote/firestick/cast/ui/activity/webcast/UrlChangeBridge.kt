/*
 * Lets page JavaScript in a WebView report URL changes, forwarding each new URL to the activity's
 * viewModel.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import android.webkit.JavascriptInterface

class UrlChangeBridge(private val activity: WebCastWebActivity) {

    @JavascriptInterface
    fun onUrlChanged(newUrl: String) {
        activity.viewModel.updateUrl(newUrl)
    }
}
