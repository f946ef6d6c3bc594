/*
 * Handles the two buttons of the overlay-permission dialog. Confirming opens the system screen for
 * this package's draw-over-apps permission, with the result expected under REQUEST_FLOAT_CODE.
 * Cancelling closes the dialog and runs the caller's refusal callback.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.CommonDialogListener
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

/**
 * 悬浮窗权限dialog的点击事件监听
 */
class AgreementDialogListener(
        private val context: Activity,
        private val unAgreementPermission: () -> Unit
) : CommonDialogListener {
    override fun onSure(dialog: FireTVCommonDialog) {
        context.startActivityForResult(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").apply {
            data = Uri.parse("package:" + context.packageName)

        }, OverlayPermissionUtil.REQUEST_FLOAT_CODE)
        dialog.dismiss()
    }

    override fun onCancel(dialog: FireTVCommonDialog) {
        dialog.dismiss()
        unAgreementPermission()
    }
}
