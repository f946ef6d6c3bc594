/*
 * Rating prompt that back, escape, outside taps and cancel cannot close, leaving its close button
 * or a caller's dismiss. Each show() reports an impression, shows the Lottie view with the rating
 * bar hidden, and plays the animation, while Rate2AnimationListener receives the animator events.
 * Every rating change swaps the face image and at once passes the dialog and the rating to onSure,
 * so the caller decides when to dismiss. On dismiss, the views are reset to the state they had
 * before the animation.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvRate2Binding
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class FireTVRate2Dialog(context: Context, val onSure: (FireTVRate2Dialog, Float) -> Unit) :
    AppCompatDialog(context, R.style.CommonDialog) {

    init {
        setCanceledOnTouchOutside(false)
    }

    internal val binding: DialogFireTvRate2Binding by lazy { createBinding(context) }

    companion object {
        private fun createBinding(context: Context): DialogFireTvRate2Binding {
            return DialogFireTvRate2Binding.inflate(LayoutInflater.from(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        this.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        binding.ratingBar.run {
            // Set before the listener is attached, so this initial zero is never sent to onSure.
            rating = 0f
            setOnRatingChangeListener { ratingBar, rating, fromUser ->
                when (rating.toInt()) {
                    0, 1, 2, 3 -> {
                        binding.rateFace.setImageResource(R.mipmap.fire_tv_rate_face2)
                    }
                    else -> {
                        binding.rateFace.setImageResource(R.mipmap.fire_tv_rate_face)
                    }
                }
                // fromUser is not checked, so changes to the rating made in code after this point
                // also reach onSure.
                onSure.invoke(this@FireTVRate2Dialog, rating)
            }
        }
        setCanceledOnTouchOutside(false)
        binding.rateClose.setOnClickListener { onCancelClick() }

        binding.lottieView.addAnimatorListener(Rate2AnimationListener(this@FireTVRate2Dialog))
        setCancelable(false)
        // Restores the state show() sets, because the lazily built binding is reused if the dialog
        // is shown again.
        setOnDismissListener {
            binding.lottieView.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Consuming back and escape keeps the dialog open, and together with setCancelable(false) this
     * leaves the close button as the user's only way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun show() {
        super.show()
        AdImpressionReporter.firetvCustomRateUs()
        binding.lottieView.apply {
            visibility = View.VISIBLE
        }
        binding.ratingBar.apply {
            visibility = View.INVISIBLE
        }
        binding.lottieView.playAnimation()
    }

    private fun onCancelClick() {
        AdImpressionReporter.firetvCustomRateCancel()
        dismiss()
    }
}
