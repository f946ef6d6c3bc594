/*
 * Lets the user drag a floating window by adding the raw screen delta between touch events to the
 * window's layout position and reapplying it.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class WindowDragListener(
    private val wl: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    /**
     * The last raw touch position, in screen pixels.
     */
    private var x = 0
    private var y = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                x = motionEvent.rawX.toInt()
                y = motionEvent.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = motionEvent.rawX.toInt()
                val newY = motionEvent.rawY.toInt()
                // Example: a down event at rawX 100 and a move to 130 give dx 30, so wl.x grows by
                // 30.
                val dx = newX - x
                val dy = newY - y
                x = newX
                y = newY
                wl.x += dx
                wl.y += dy
                windowManager.updateViewLayout(view, wl)
            }

            else -> {}
        }
        // The event is not consumed, so the view's own touch handling, such as clicks, still runs.
        return false
    }
}
