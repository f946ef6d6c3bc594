package ld.fire.tv.fireremote.firestick.cast.utils

import android.os.SystemClock
import android.view.View

class ClickDebouncer private constructor() {

	companion object {

		// Time of the last accepted click, from SystemClock.elapsedRealtime()
		private var lastClickTime: Long = 0

		// Returns true if more than 500 ms have passed since the last accepted click
		private fun isClickable(): Boolean {
			val nowTime: Long = SystemClock.elapsedRealtime()
			// The boundary is exclusive. With the last click at 1000 ms, a click at 1500 is
			// rejected and one at 1501 is accepted.
			if (nowTime - lastClickTime <= 500L) {
				return false
			}
			lastClickTime = nowTime
			return true
		}

		/**
		 * Runs the callback unless a click was accepted within the last 500 ms
		 *
		 * @param onClickListener callback
		 */
		fun setOnClickListenerDebounced(onClickListener: () -> Unit) {
			setOnClickListenerDebounced(500L, onClickListener)
		}

		// Same as above with a 200 ms interval
		fun setOnClickListenerDebouncedShot(onClickListener: () -> Unit) {
			// This still compares against the shared time. A click accepted through a 500 ms
			// listener also blocks this one for 200 ms.
			setOnClickListenerDebounced(200L, onClickListener)
		}

		/**
		 * Runs the callback unless a click was accepted within the given interval
		 *
		 * @param delay           minimum interval between accepted clicks, in milliseconds
		 * @param onClickListener callback
		 */
		fun setOnClickListenerDebounced(
			delay: Long,
			onClickListener: () -> Unit
		) {
			// Runs the callback immediately rather than registering a listener, updating the
			// shared time only when it runs.
			val nowTime: Long = SystemClock.elapsedRealtime()
			if (nowTime - lastClickTime > delay) {
				lastClickTime = nowTime
				onClickListener()
			}
		}

		// Returns true if more than delay ms have passed since the last accepted click
		private fun isClickable(delay: Long): Boolean {
			val nowTime: Long = SystemClock.elapsedRealtime()
			if (nowTime - lastClickTime <= delay) {
				return false
			}
			lastClickTime = nowTime
			return true
		}

		/**
		 * Sets a click listener that ignores clicks within 500 ms of the last accepted one
		 *
		 * @param view            view
		 * @param onClickListener click handler
		 */
		fun setOnClickListenerDebounced(
			view: View,
			onClickListener: View.OnClickListener
		) {
			// The interval is checked when each click happens, not when the listener is set.
			view.setOnClickListener(View.OnClickListener { v: View ->
				if (isClickable()) {
					onClickListener.onClick(v)
				}
			})
		}

		/**
		 * Sets a click listener that ignores clicks within the given interval of the last accepted one
		 *
		 * @param view            view
		 * @param onClickListener click handler
		 * @param delay           minimum interval between accepted clicks, in milliseconds
		 */
		fun setOnClickListenerDebounced(
			view: View,
			onClickListener: View.OnClickListener,
			delay: Long
		) {
			view.setOnClickListener(object : View.OnClickListener {
				override fun onClick(v: View) {
					if (isClickable(delay)) {
						onClickListener.onClick(v)
					}
				}
			})
		}
	}
}
