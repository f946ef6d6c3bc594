/*
 * Integer helpers for layout: Euclid's GCD, and dp/px conversion scaled by the device density.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context

object DisplayUtils {

    /**
     * 辗转相除法求最大公约数
     */
    fun findGCD(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) {
            val temp = x
            x = y
            // Example: findGCD(12, 18) steps through (18,12), (12,6) and (6,0), then returns 6.
            y = temp % y
        }
        return x
    }

    /**
     * 密度像素转物理像素
     */
    fun dpToPx(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dpValue * scale)
    }

    /**
     * 物理像素转密度像素
     */
    fun pxToDp(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return Math.round(pxValue / scale)
    }
}
