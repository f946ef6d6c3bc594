/*
 * Sorts touches on a view into a centre circle, four edge regions or outside, and reports them
 * through three abstract callbacks. The constructor installs a touch listener that re-reads the
 * sizes on each event. It then sends down, move and up events to onTouch, onMove and onClick, with
 * the region that getPosition computes.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.view.MotionEvent
import android.view.View

abstract class TouchPositionListener(private val view: View, private val centerView: View) {
    /**
     * Sizes read at construction can be zero before layout, so the listener refreshes them on
     * every event before use.
     */
    private var viewW: Int = view.width
    private var viewH = view.height
    private var centerW = centerView.width
    private var centerX : Float = viewW / 2f
    private var centerY : Float = viewH / 2f

    init {

        view.setOnTouchListener { v: View, event: MotionEvent ->
            viewW = view.width
            viewH = view.height
            centerW = centerView.width
            centerX  = viewW / 2f
            centerY  = viewH / 2f
            if (event.action == MotionEvent.ACTION_DOWN) {
                onTouch(getPosition(event))
                // Consuming the down event keeps the rest of the gesture coming to this listener.
                true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                onMove(getPosition(event))
                false
            } else if(event.action == MotionEvent.ACTION_UP){
                // An up event beyond the view's bounds is reported as OUTSIDE and is not consumed.
                if(event.x<0 || event.y<0 || event.x > viewW || event.y > viewH){
                    onClick(Edge.OUTSIDE)
                    false
                }else{
                    onClick(getPosition(event))
                    true
                }
            }else{
                false
            }

        }
    }


    private fun getPosition(event: MotionEvent): Edge {
        val rawX = event.rawX
        val rawY = event.rawY
        val x = event.x
        val y = event.y
        AppLogger.i(
            "getPosition:($x,$y)---" +
                    "$rawX,$rawY---" +
                    "$viewW,$viewH---" +
                    "$centerX,$centerY---" +
                    "$centerW"
        )

        var isInsideCircle = false
        // This compares the squared distance from the view centre with the squared radius
        // centerW/2. For example, a 300x300 view with centerW 100 gives radius 50, so (160,170)
        // yields 100+400=500 < 2500 and counts as CENTER.
        if (Math.pow((x - centerX).toDouble(), 2.0) + Math.pow(
                (y - centerY).toDouble(),
                2.0
            ) < Math.pow((centerW / 2f).toDouble(), 2.0)
        ) {
            isInsideCircle = true
        }
        if (isInsideCircle) {
            return Edge.CENTER
        } else if (x < centerX) {// x在中心点的左侧
            if (y < centerY) {// x在中心点的左上
                return if (x < y) {
                    Edge.LEFT
                } else {
                    Edge.TOP
                }
            } else { // x在中心点的左下
                return if (x < viewH - y) {
                    Edge.LEFT
                } else {
                    Edge.BOTTOM
                }
            }
        } else {// x在中心点的右侧
            if(y < centerY){//x在中心点的右上
                return if(viewW - x < y){
                    Edge.RIGHT
                }else{
                    Edge.TOP
                }
            }else{// x在中心点的右下
                return if(x < y){
                    Edge.BOTTOM
                }else{
                    Edge.RIGHT
                }
            }
        }
    }

    abstract fun onClick(position: Edge)
    abstract fun onTouch(position: Edge)
    abstract fun onMove(position: Edge)
}
