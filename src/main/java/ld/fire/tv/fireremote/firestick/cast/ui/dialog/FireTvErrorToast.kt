/*
 * Wraps a Toast with a custom error layout showing the given text and an optional icon, with
 * chained setters that each return the same instance. The binding and the Toast are both built
 * lazily, and building the Toast reads the binding, so the first call to any method inflates the
 * layout. The toast starts as LENGTH_SHORT until setDuration changes it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutFireTvErrorToastBinding

class FireTvErrorToast(context: Context, text: String) {
    private val binding: LayoutFireTvErrorToastBinding by lazy { inflateBinding(context, text) }
    /**
     * Passes this instance so createToast can use the lazily inflated binding root as the toast's
     * view.
     */
    private val toast: Toast by lazy { createToast(context, this) }
    fun setDuration(duration: Int): FireTvErrorToast {
        toast.duration = duration
        return this
    }

    fun show(): FireTvErrorToast {
        toast.show()
        return this
    }

    fun showImg(isShow: Boolean): FireTvErrorToast {
        binding.fireTvToastErrorImg.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    companion object {
        private fun createToast(context: Context, errorToast: FireTvErrorToast): Toast {
            return Toast(context).apply {
                this.view = errorToast.binding.root
                this.duration = Toast.LENGTH_SHORT
                // Gravity.FILL with zero offsets stretches the toast view over the screen instead
                // of placing it at the default position.
                this.setGravity(Gravity.FILL, 0, 0)
            }
        }

        private fun inflateBinding(
            context: Context,
            text: String
        ): LayoutFireTvErrorToastBinding {
            return LayoutFireTvErrorToastBinding.inflate(LayoutInflater.from(context))
                .apply {
                    this.fireTvToastErrorText.text = text
                }
        }
    }
}
