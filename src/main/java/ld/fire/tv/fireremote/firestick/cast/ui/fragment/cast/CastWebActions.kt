/*
 * Handles the favorite-website actions on the cast screen: adding a site through a dialog,
 * deleting one through the view model, and opening one on the connected device. When adding, the
 * name, address and scheme are checked in that order, and the dialog stays open on the first
 * failure. Non-pro users are sent to the subscription screen instead of saving when the remote
 * web-cast limit is above zero. Opening a site needs a device; without one the connect flow
 * starts.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import android.app.Dialog
import app.ads.RemoteAdConfig
import ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast.WebCastWebLauncher
import app.fire.tv.fireremote.firestick.cast.ui.adapter.WebFavActionListener
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.CastMessageHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs
import app.dlna.IconEntry
import app.dlna.OpenTrigger

class CastWebActions(private val fragment: CastFragment) : WebFavActionListener {

    override fun addFavWeb() {
        AdImpressionReporter.fireAnClickAddFavorite()
        FireTVDialogs.showAddFavoriteWebDialog(
            fragment.requireContext(),
            !fragment.fireTVViewModel.isPro()
        ) { dialog: Dialog, name: String, address: String ->
            if (name.isEmpty()) {
                CastMessageHelper.showNameEmpty(fragment.requireContext())
                return@showAddFavoriteWebDialog
            }
            if (address.isEmpty()) {
                CastMessageHelper.showAddressEmpty(fragment.requireContext())
                return@showAddFavoriteWebDialog
            }
            if (!address.startsWith("http://") && !address.startsWith("https://")) {
                CastMessageHelper.showIsNotAddress(fragment.requireContext())
                return@showAddFavoriteWebDialog
            }
            if (!fragment.fireTVViewModel.isPro() && RemoteAdConfig.webCastProLimited() > 0) {
                ExternalLauncher.launchSubscribe(fragment.requireContext(), OpenTrigger.WEB_CAST)
            } else {
                fragment.fireTVViewModel.addFavWeb("", name, address)
            }
            // This line is reached after either the subscription redirect or the save, so the
            // dialog closes in both cases.
            dialog.dismiss()
        }
    }

    override fun delFavWeb(favoriteWeb: IconEntry) {
        fragment.fireTVViewModel.delFavWeb(favoriteWeb)
    }

    override fun launchWeb(address: String) {
        if (fragment.device != null) {
            WebCastWebLauncher.launch(fragment.requireContext(), address)
        } else {
            fragment.launchConnect()
        }
    }
}
