/*
 * Sets the confirm label to the install string followed by the remaining seconds, for example 5
 * giving " (5s)" after the label; it must run on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import ld.fire.tv.fireremote.firestick.cast.R

suspend fun FireTVInstallDialog.setSureTextWithCountdown(secound: Int) {
    binding.installDialogSureText.text =
        context.resources.getString(R.string.fire_tv_install_dialog_sure) + " ("+secound+"s)"
}
