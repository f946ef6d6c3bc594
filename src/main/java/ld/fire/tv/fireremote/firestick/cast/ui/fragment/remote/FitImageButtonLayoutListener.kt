/*
 * After the button's first layout pass, turns its measured size into padding so that the drawable
 * is fitted, centered, into a square box about 32/120 of the button's width.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class FitImageButtonLayoutListener(
    private val button: AppCompatImageButton,
    private val drawableId: Int
) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // Unregisters first, so this runs only once; otherwise every later layout would pad the
        // button again.
        button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = button.width
        val height = button.height
        // icon takes 32/120 of the button width
        val realwidth = width * 32 / 120
        // Integer math: for a width of 120 and a height of 100, realwidth is 32, paddingX is 44
        // and paddingY is 34; a width of 100 gives 3200/120 = 26.
        val paddingX = (width - realwidth) / 2
        // Vertical padding also uses realwidth, which keeps the icon box square whatever the
        // button's height.
        val paddingY = (height - realwidth) / 2
        button.scaleType= ImageView.ScaleType.CENTER_CROP
        AppLogger.e("fitImageButton:" + width + ","+ realwidth +","+paddingX)
        button.setPadding(paddingX, paddingY, paddingX, paddingY)
        // FIT_CENTER scales the drawable into the padded area and keeps its aspect ratio.
        button.scaleType= ImageView.ScaleType.FIT_CENTER
        button.setImageResource(drawableId)
    }
}
