/*
 * Dismisses the CastController's loading indicator, if any, then shows its install dialog.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

fun CastController.showInstallDialogAfterLoading() {
    loading?.dismiss()
    showInstallDialog()
}
