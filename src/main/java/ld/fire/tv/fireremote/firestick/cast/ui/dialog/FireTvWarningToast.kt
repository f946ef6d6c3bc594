/*
 * Shows a warning message in a Toast whose view is a custom inflated layout, with an icon whose
 * visibility showImg controls, and with setters that return the instance for chaining. Binding and
 * Toast are both lazy, and building the Toast pulls in the binding's root, so the layout is
 * inflated on the first method call. The initial duration is LENGTH_SHORT until setDuration
 * replaces it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutFireTvWarningToastBinding

class FireTvWarningToast(context: Context, text: String) {
    private val binding: LayoutFireTvWarningToastBinding by lazy { inflateBinding(context, text) }
    /**
     * Building this toast reads warningToast.binding.root, so first access inflates the warning
     * layout as well.
     */
    private val toast: Toast by lazy { createToast(context, this) }
    fun setDuration(duration: Int): FireTvWarningToast {
        toast.duration = duration
        return this
    }

    fun show(): FireTvWarningToast {
        toast.show()
        return this
    }

    fun showImg(isShow: Boolean): FireTvWarningToast {
        binding.fireTvToastWarningImg.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    companion object {
        private fun createToast(context: Context, warningToast: FireTvWarningToast): Toast {
            return Toast(context).apply {
                this.view = warningToast.binding.root
                this.duration = Toast.LENGTH_SHORT
                // Gravity.FILL with zero x and y offsets lets the view fill the screen rather than
                // use the default toast placement.
                this.setGravity(Gravity.FILL, 0, 0)
            }
        }

        private fun inflateBinding(
            context: Context,
            text: String
        ): LayoutFireTvWarningToastBinding {
            return LayoutFireTvWarningToastBinding.inflate(LayoutInflater.from(context))
                .apply {
                    this.fireTvToastWarningText.text = text
                }
        }
    }

}
