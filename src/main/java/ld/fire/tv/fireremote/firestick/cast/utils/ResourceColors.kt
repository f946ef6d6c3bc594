/*
 * Resolves a colour resource to its colour value using a null theme.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.res.Resources
import androidx.annotation.ColorRes

object ResourceColors {
    fun getColor(resources: Resources, @ColorRes colorRes: Int): Int {

        return resources.getColor(colorRes, null)
    }
}
