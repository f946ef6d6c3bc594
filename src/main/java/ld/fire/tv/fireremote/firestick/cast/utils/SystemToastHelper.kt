/*
 * Shows toasts through the application context, so no activity has to be alive; the resource
 * overload lets Toast resolve the string itself.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.widget.Toast
import androidx.annotation.StringRes
import ld.fire.tv.fireremote.firestick.cast.AppAccessor

/** A short system toast on the application context; call on the main thread. */
object SystemToastHelper {
    fun showTip(message: String) {
        Toast.makeText(AppAccessor.application, message, Toast.LENGTH_SHORT).show()
    }

    fun showTip(@StringRes resId: Int) {
        Toast.makeText(AppAccessor.application, resId, Toast.LENGTH_SHORT).show()
    }
}
