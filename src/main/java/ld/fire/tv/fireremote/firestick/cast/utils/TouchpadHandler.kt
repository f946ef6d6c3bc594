/*
 * Turns touches on a bound view into direction callbacks or center clicks. On down the listener
 * records the start point, and on move it flags movement. On up, a swipe is measured by
 * offsetCheck, while a click is tested against the center region. The mode only shapes that
 * region, as a circle of centerRadius or as the middle fifth of each axis. Every callback casts
 * the listener to DirectionListener, so it must implement that interface.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote.DirectionListener
import kotlin.math.abs
import kotlin.math.pow

class TouchpadHandler {
    var viewWith = 0
    var viewHeight = 0

    /**
     * 中心触发偏移量
     */
    var centerRadius: Int = DEF_CENTER_RADIUS

    private var modeType: String =
        TOUCH_MODE_CENTER
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
    var isMove = false

    constructor()


    /**
     * An unknown type logs an error and keeps the default center mode and radius, ignoring the
     * radius argument; a known type takes both.
     */
    constructor(type: String, centerRadius: Int = DEF_CENTER_RADIUS) {
        var offset = this.centerRadius
        when (type) {
            TOUCH_MODE_CENTER, TOUCH_MODE_CENTER_CIRCLE, TOUCH_MODE_FREE -> {
                modeType = type
                offset = centerRadius
            }

            else -> {
                AppLogger.e("Touchpad bind view err,not found mode type $type")
            }
        }
        this.centerRadius = offset
    }


    @SuppressLint("ClickableViewAccessibility")
    fun bindTouchView(view: View, listener: EdgeClickListener) {
        // measuredWidth is 0 before layout, so ACTION_DOWN re-reads the size in that case.
        viewWith = view.measuredWidth
        viewHeight = view.measuredHeight

        AppLogger.i("bindTouchView $viewWith : $viewHeight")
        view.setOnTouchListener { _, e ->

            AppLogger.i("OnTouch $e")
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewWith == 0) {
                        viewWith = view.measuredWidth
                        viewHeight = view.measuredHeight
                    }
                    startX = e.x
                    startY = e.y
                    isMove = false
                }

                MotionEvent.ACTION_UP -> {
                    if (isMove) {
                        endX = e.x
                        endY = e.y

                        //circle mode or center mode:
                        val centerRegion = isCenterRegion(startX, startY)
                        // Both branches call offsetCheck, so a swipe is judged only by its
                        // distance and direction.
                        if (modeType == TOUCH_MODE_CENTER && centerRegion) {
                            //center
                            offsetCheck(listener)
                        } else {
                            offsetCheck(listener)
                        }

                    } else {
                        // click
                        if (isCenterRegion(startX, startY)) {
                            (listener as DirectionListener).clickCenter()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    isMove = true
                }
            }


            // Consuming every event keeps the view receiving the MOVE and UP that follow a DOWN.
            return@setOnTouchListener true
        }
    }

    private fun isCenterRegion(
        x: Float,
        y: Float,

        ): Boolean {
        //圆形检测
        if (isCircleMode()) {
            // With a 400 x 400 view and radius 100, a touch at (260, 270) gives 60² + 70² = 8500 <
            // 10000, which counts as center.
            return (x - viewWith / 2).toDouble().pow(2.0) +
                    (y - viewHeight / 2).toDouble().pow(2.0) <
                    centerRadius.toDouble().pow(2.0)
        }

        // 矩形检测

        val verticalStartY = viewHeight / 2 - viewHeight / 5 / 2
        // Integer division: a 400-pixel side gives 400 / 5 / 2 = 40, so the band runs from 160 to
        // 240 inclusive.
        val verticalEndY = viewHeight / 2 + viewHeight / 5 / 2
        val horizontalStartX = viewWith / 2 - viewWith / 5 / 2
        val horizontalEndX = viewWith / 2 + viewWith / 5 / 2

        return verticalStartY <= y && y <= verticalEndY &&
                horizontalStartX <= x && x <= horizontalEndX

    }

    private fun isCircleMode() = (modeType == TOUCH_MODE_CENTER_CIRCLE)


    /**
     * Over 100 px on the dominant axis is a swipe, under 50 px is a center click, and 50 to 100 px
     * does nothing; from (100, 100) to (130, 260), y wins at +160, so bottom() fires because
     * screen y grows downward.
     */
    private fun offsetCheck(listener: EdgeClickListener) {
        val yOffset = endY - startY
        val xOffset = endX - startX
        AppLogger.i("----offsetY" + yOffset + "offsetX" + xOffset)

        // Equal offsets fall to the horizontal branch.
        if (abs(yOffset) > abs(xOffset)) {

            if (abs(yOffset) > 100) {
                if (yOffset > 0) {
                    (listener as DirectionListener).bottom()
                } else {
                    (listener as DirectionListener).top()
                }
            } else if (abs(yOffset) < 50) {
                (listener as DirectionListener).clickCenter()
            }
        } else {
            if (abs(xOffset) > 100) {
                if (xOffset > 0) {
                    (listener as DirectionListener).right()
                } else {
                    (listener as DirectionListener).left()
                }
            } else if (abs(xOffset) < 50) {
                (listener as DirectionListener).clickCenter()
            }
        }
    }

    companion object {


        /**
         * 默认的中心半径
         */
        const val DEF_CENTER_RADIUS: Int = 100


        const val DEF_OFFSET:Int = 100

        /**
         *
         *center 区域效果和 上下左右保持一致，点击响应点击事件
         */
        const val TOUCH_MODE_CENTER: String =
            "center"


        /**
         *center_circle 可自定义半径
         *
         */
        const val TOUCH_MODE_CENTER_CIRCLE: String =
            "center_circle"



        const val TOUCH_MODE_FREE: String =
            "free"
    }
}
