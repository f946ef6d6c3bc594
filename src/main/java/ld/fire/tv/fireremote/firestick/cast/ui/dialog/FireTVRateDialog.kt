/*
 * Rating prompt with confirm and cancel buttons that starts at five stars. show() reports an
 * impression, shows the Lottie view with the rating bar hidden, and plays the animation, while
 * RateAnimationListener receives its events. A rating change only updates the face image and the
 * confirm label. Only a tap on confirm delivers the rating to onSure and reports it as a star
 * count, then dismisses. Cancel reports its own event and dismisses, and the dismiss listener
 * restores the visibility that show() expects next time.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvRateBinding
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class FireTVRateDialog(context: Context, val onSure: ((Float) -> Unit)) :
    AppCompatDialog(context, R.style.CommonDialog) {

    init {
        setCanceledOnTouchOutside(false)
    }

    /**
     * Inflated once per dialog and reused by every later show(), which is why the dismiss listener
     * resets the views' visibility.
     */
    internal val binding: DialogFireTvRateBinding by lazy { createBinding(context) }

    companion object {
        private fun createBinding(context: Context): DialogFireTvRateBinding {
            return DialogFireTvRateBinding.inflate(LayoutInflater.from(context))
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
            // Set before the listener is attached, so the starting face and button text come from
            // the layout, not from this listener.
            rating = 5f
            setOnRatingChangeListener { ratingBar, rating, fromUser ->
                when (rating.toInt()) {
                    0, 1, 2, 3 -> {
                        binding.rateFace.setImageResource(R.mipmap.fire_tv_rate_face2)
                        binding.rateDialogSure.text =
                            this@FireTVRateDialog.context.resources.getString(R.string.fire_tv_rate_dialog_confirm)
                    }
                    else -> {
                        binding.rateFace.setImageResource(R.mipmap.fire_tv_rate_face)
                        binding.rateDialogSure.text =
                            this@FireTVRateDialog.context.resources.getString(R.string.fire_tv_rate_dialog_sure)
                    }
                }
            }
        }

        binding.rateDialogSure.setOnClickListener { onSureClick() }
        binding.rateDialogCancel.setOnClickListener { onCancelClick() }
        binding.lottieView.addAnimatorListener(RateAnimationListener(this@FireTVRateDialog))

        setOnDismissListener {
            binding.lottieView.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.INVISIBLE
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

    private fun onSureClick() {
        // The rating is read at the moment of the tap, so onSure gets the value shown even if the
        // user never moved the bar, which gives 5.0.
        onSure.invoke(binding.ratingBar.rating)
        // The reported star count is the truncated rating, so a rating of 4.5 is reported as 4.
        AdImpressionReporter.firetvRateStar(binding.ratingBar.rating.toInt())
        dismiss()
    }
}
