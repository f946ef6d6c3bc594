/*
 * Handles the answer to a prompt for the draw-over-other-apps permission. Cancel turns the
 * floating window setting off, closes the dialog and finishes the activity. Confirm opens the
 * system overlay permission page for this package, with request code 1001 for the result, then
 * closes the dialog.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

class OverlayPermissionListener (
  private val activity: Activity,
  private val fireTVViewModel: FireTVViewModel
) :
  CommonDialogListener {
  override fun onCancel(dialog: FireTVCommonDialog) {
    fireTVViewModel.setFloatingWindow(false)
    dialog.dismiss()
    activity.finish()
  }

  override fun onSure(dialog: FireTVCommonDialog) {
    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
    intent.data = Uri.parse("package:" + activity.packageName)
    activity.startActivityForResult(intent, 1001)
    dialog.dismiss()
  }
}
