/*
 * Full-screen loading overlay with a rotating image and replaceable text, which can also close
 * itself after a delay. show() starts the animation on the image. showWithDuration and
 * dismiss(duration) each launch an IO coroutine, delayedLoadingDismiss or
 * autoDismissLoadingDialog, and store its Job in delayDismiss so a later dismiss can cancel it.
 * The plain dismiss() cancels that job and clears the animation.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutFireTvLoadingDialogBinding

class FireTVLoadingDialog(context: Context) : AppCompatDialog(context, R.style.CommonDialog) {
    /**
     * Holds the latest delayed-close coroutine, and dismiss(duration) cancels any earlier one
     * before storing its own.
     */
    private var delayDismiss: Job? = null
    /**
     * Inflated lazily on first use, so setLoadingText can be called before show(), and onCreate
     * later attaches this same view.
     */
    private val binding: LayoutFireTvLoadingDialogBinding by lazy { createBinding(context) }
    /**
     * Loaded once and reused, so each show() restarts the same animation object.
     */
    val animation: Animation by lazy { createAnimation(context) }

    companion object {
        private fun createAnimation(context: Context): Animation {
            return AnimationUtils.loadAnimation(context, R.anim.fire_tv_connect_refresh_animator)
        }

        private fun createBinding(context: Context): LayoutFireTvLoadingDialogBinding {
            return LayoutFireTvLoadingDialogBinding.inflate(LayoutInflater.from(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        this.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
    }

    fun setLoadingText(string: String) {
        binding.loadingDialogTextView.text = string
    }

    override fun show() {
        super.show()
        binding.loadingDialogImageView.startAnimation(animation)
    }

    fun showWithDuration(duration: Long) {
        show()
        delayDismiss = CoroutineScope(Dispatchers.IO).launch {
            this@FireTVLoadingDialog.delayedLoadingDismiss(duration)
        }
    }

    fun dismiss(duration: Long) {
        delayDismiss?.cancel()
        delayDismiss = CoroutineScope(Dispatchers.IO).launch {
            this@FireTVLoadingDialog.autoDismissLoadingDialog(duration)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here keeps a pending delayed close from running against a dialog that is
        // already dismissed.
        delayDismiss?.cancel()
        binding.loadingDialogImageView.clearAnimation()
    }
}
