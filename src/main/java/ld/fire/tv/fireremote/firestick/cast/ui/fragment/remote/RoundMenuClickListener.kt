/*
 * Drives the round direction pad from the touch positions that TouchPositionListener reports.
 * While a finger is down or moving, the Edge under it picks which of the five buttons is shown
 * selected, and at most one is selected at a time. On click the selection is cleared, feedback
 * runs and the matching action fires directly with false, not through ClickDebouncer. Any Edge
 * other than the five named ones clears the selection on touch and on move and does nothing on
 * click.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.Edge
import ld.fire.tv.fireremote.firestick.cast.utils.TouchPositionListener

class RoundMenuClickListener(
    private val fragment: RemoteFragment,
    parentlayout: ConstraintLayout,
    targetView: View
) : TouchPositionListener(parentlayout, targetView) {
    /**
     * Sets all five selected states together; omitted arguments default to false, so a call with
     * no arguments clears every button.
     */
    private fun setViewSelected(
        up: Boolean = false,
        down: Boolean = false,
        left: Boolean = false,
        right: Boolean = false,
        ok: Boolean = false
    ) {
        fragment.binding.fragmentRemoteRoundMenuView.apply {
            fragmentRemoteUp.isSelected = up
            fragmentRemoteDown.isSelected = down
            fragmentRemoteLeft.isSelected = left
            fragmentRemoteRight.isSelected = right
            fragmentRemoteOK.isSelected = ok
        }
    }

    override fun onClick(position: Edge) {
        AppLogger.i("onClick:$position")
        // Clears the highlight before the action so that the pressed look ends as the click is
        // handled.
        setViewSelected()
        // TOP maps to the Up id, BOTTOM to Down and CENTER to OK, the same ids DirectionListener
        // uses.
        when (position) {
            Edge.TOP -> {
                fragment.feedback()
                fragment.action(R.id.fragmentRemoteUp, false)
            }
            Edge.BOTTOM -> {
                fragment.feedback()
                fragment.action(R.id.fragmentRemoteDown, false)
            }
            Edge.LEFT -> {
                fragment.feedback()
                fragment.action(R.id.fragmentRemoteLeft, false)
            }
            Edge.RIGHT -> {
                fragment.feedback()
                fragment.action(R.id.fragmentRemoteRight, false)
            }
            Edge.CENTER -> {
                fragment.feedback()
                fragment.action(R.id.fragmentRemoteOK, false)
            }
            else -> {

            }
        }
    }

    /**
     * Moving onto another edge moves the highlight, and leaving all five regions clears it.
     */
    override fun onMove(position: Edge) {
        AppLogger.i("onMove:$position")
        when (position) {
            Edge.TOP -> {
                setViewSelected(up = true)
            }
            Edge.BOTTOM -> {
                setViewSelected(down = true)
            }
            Edge.LEFT -> {
                setViewSelected(left = true)
            }
            Edge.RIGHT -> {
                setViewSelected(right = true)
            }
            Edge.CENTER -> {
                setViewSelected(ok = true)
            }
            else -> {
                setViewSelected()
            }
        }
    }

    /**
     * Uses the same Edge-to-button mapping as onMove; the two need to change together, or the
     * highlight would differ between touch and move.
     */
    override fun onTouch(position: Edge) {
        AppLogger.i("onTouch:$position")
        when (position) {
            Edge.TOP -> {
                setViewSelected(up = true)
            }
            Edge.BOTTOM -> {
                setViewSelected(down = true)
            }
            Edge.LEFT -> {
                setViewSelected(left = true)
            }
            Edge.RIGHT -> {
                setViewSelected(right = true)
            }
            Edge.CENTER -> {
                setViewSelected(ok = true)
            }
            else -> {
                setViewSelected()
            }
        }
    }
}
