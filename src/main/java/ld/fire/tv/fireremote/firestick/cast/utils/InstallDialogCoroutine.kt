/*
 * When invoked, dismisses the controller's loading indicator if present, then shows the install
 * dialog.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

class InstallDialogCoroutine(private val controller: CastController) {
     operator fun invoke() {
         controller.loading?.dismiss()
         controller.showInstallDialog()
    }
}
