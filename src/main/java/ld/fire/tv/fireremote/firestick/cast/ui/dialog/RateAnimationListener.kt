/*
 * Listens to the rate dialog's animation and, when it ends, swaps the Lottie view for the rating
 * bar; the start, cancel and repeat callbacks are left empty.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.animation.Animator
import android.view.View

class RateAnimationListener(
    private val dialog: FireTVRateDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hiding the animation and revealing the rating bar in one step leaves exactly one of them
        // visible.
        dialog.binding.lottieView.visibility = View.GONE
        dialog.binding.ratingBar.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }


}
