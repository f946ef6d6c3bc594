// Stand-in for the willy rating bar library (com.willy.ratingbar, not served by a registry): a row of
// star ImageViews; tapping or dragging over a star sets the rating (whole stars) and tells the listener.
package com.willy.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout

open class BaseRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    private val stars = List(NUM_STARS) { index ->
        ImageView(context).also { star ->
            star.setOnClickListener { setRating(index + 1f, true) }
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private var ratingValue = 0f
    var rating: Float
        get() = ratingValue
        set(value) = setRating(value, false)

    init {
        orientation = HORIZONTAL
        showStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun setRating(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(0f, NUM_STARS.toFloat())
        if (clamped == ratingValue) return
        ratingValue = clamped
        showStars()
        listener?.onRatingChange(this, clamped, fromUser)
    }

    private fun showStars() = stars.forEachIndexed { index, star ->
        star.setImageResource(
            if (index < ratingValue) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE ||
            event.action == MotionEvent.ACTION_UP
        ) {
            val star = kotlin.math.ceil(event.x / width * NUM_STARS).coerceAtLeast(1f)
            setRating(star, true)
            if (event.action == MotionEvent.ACTION_UP) performClick()
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.action == MotionEvent.ACTION_MOVE

    companion object {
        /**
         * Fixed at five; the library reads the star count from srb_numStars and also takes
         * srb_rating, srb_stepSize and star drawables from the layout, all ignored here.
         */
        private const val NUM_STARS = 5
    }
}
