/*
 * Gates work behind the draw-over-other-apps permission. checkSuspendedWindowPermission runs block
 * at once when the permission is held. Otherwise it shows a dialog whose listener either opens
 * system settings under REQUEST_FLOAT_CODE or runs unAgreementPermission. This code does not
 * re-run block when the user comes back from settings.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog

object OverlayPermissionUtil {
    const val REQUEST_FLOAT_CODE = 1001//请求权限的code
    const val END_CAST_BROADCAST_RECEIVER = "ld.fire.tv.fireremote.firestick.cast.endCast"

    /**
     * 检查浮窗权限
     */
    fun checkSuspendedWindowPermission(
            context: Activity,
            block: () -> Unit, unAgreementPermission: () -> Unit
    ) {


        if (commonROMPermissionCheck(context)) {
            block()

        } else {
            val string = context.resources.getString(R.string.request_overlay_permission)
            FireTVCommonDialog(context, string).setSure("Ok")
                    .addListener(
                            AgreementDialogListener(
                                    context, unAgreementPermission
                            )
                    ).show()
        }


    }

    /**
     * 通用 rom 权限检查
     *
     * @param context 上下文
     * @return 是否有悬浮窗权限
     */
    fun commonROMPermissionCheck(context: Context): Boolean {
        // Calls Settings.canDrawOverlays by reflection, so any failure, such as the method being
        // absent, yields false and leads to the dialog path.
        val result = try {
            val clazz: Class<*> = Settings::class.java
            val method = clazz.getDeclaredMethod(
                    "canDrawOverlays",
                    Context::class.java
            )
            method.invoke(null, context) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("ServiceUtils", e)
            false
        }

        return result
    }

}
