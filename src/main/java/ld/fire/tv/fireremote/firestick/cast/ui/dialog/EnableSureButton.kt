/*
 * Ends the install countdown by resetting the confirm label to the plain string with no seconds
 * suffix, then enabling the icon, the text and the clickable container; it touches views, so it
 * must run on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import androidx.core.content.ContextCompat

import ld.fire.tv.fireremote.firestick.cast.R

suspend fun FireTVInstallDialog.enableSureButton() {
    binding.installDialogSureText.text = ContextCompat.getString(context,R.string.fire_tv_install_dialog_sure)
    binding.installDialogSureIcon.isEnabled = true
    binding.installDialogSureText.isEnabled = true
    binding.installDialogSure.isClickable = true
    binding.installDialogSure.isEnabled = true
}
