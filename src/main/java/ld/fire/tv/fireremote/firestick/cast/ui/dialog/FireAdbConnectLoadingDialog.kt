/*
 * Shows a loading dialog while an ADB connection is tried, and it can only be closed by its cancel
 * button or by code. The loading image spins from show() until dismiss() or connectFail(), and
 * connectFail() turns the same views into a failed state with a retry button. Retry puts the views
 * back into the connecting state and asks the listener to try again, while cancel dismisses the
 * dialog and then tells the listener. The binding and the animation are lazy, so they are created
 * when first used.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAdbConnectLoadingBinding
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.AdbLoadingDialogListener
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.HowToOpenAdbActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class FireAdbConnectLoadingDialog(context: Context, private val listener: AdbConnectActionListener)
  : AppCompatDialog(context, R.style.CommonDialog) {

  private val binding: DialogFireAdbConnectLoadingBinding by lazy {
    DialogFireAdbConnectLoadingBinding.inflate(
      layoutInflater
    )
  }

  private val animation: Animation by lazy {
    AnimationUtils.loadAnimation(
      context, R.anim.fire_tv_connect_refresh_animator
    )
  }

  /**
   * Called by outside code when an attempt fails: the spin stops, the fail image replaces the
   * loading one, and retry becomes visible.
   */
  fun connectFail() {
    binding.loading.clearAnimation()
    binding.loading.setImageResource(R.mipmap.dialog_fire_adb_connect_loading_fail)
    binding.retry.visibility = View.VISIBLE
    binding.title.setText(R.string.connect_failed)
  }

  /**
   * The animation is cleared after the base dismiss, so the image stops whichever state the dialog
   * was in.
   */
  override fun dismiss() {
    super.dismiss()
    binding.loading.clearAnimation()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The lazy binding is first built here, because show() runs onCreate on first display before
    // it starts the animation.
    setContentView(binding.root)
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    val param = window?.attributes
    param?.width = LayoutParams.MATCH_PARENT
    param?.height = LayoutParams.WRAP_CONTENT
    window?.attributes = param
    // The dialog is dismissed before the listener's cancel is called.
    binding.cancel.setOnClickListener {
      ClickDebouncer.setOnClickListenerDebounced {
        dismiss()
        (listener as AdbLoadingDialogListener).cancel()
      }
    }
    binding.retry.setOnClickListener {
      ClickDebouncer.setOnClickListenerDebounced {
        // Back to the connecting state before asking the listener to try again
        binding.retry.visibility = View.GONE
        binding.loading.startAnimation(animation)
        binding.loading.setImageResource(R.mipmap.fire_tv_loading)
        binding.title.setText(R.string.connecting)
        (listener as AdbLoadingDialogListener).retry(this)
      }
    }
    binding.openAdb.setOnClickListener {
      ClickDebouncer.setOnClickListenerDebounced {
        AdImpressionReporter.fireAnAdbFaq()
        context.startActivity(Intent(context, HowToOpenAdbActivity::class.java))
      }
    }
    // Neither a touch outside nor the back key closes the dialog, so cancel and code are the only
    // ways out.
    setCanceledOnTouchOutside(false)
    setCancelable(false)
  }

  /**
   * The animation starts after super.show(), so the content view set in onCreate already exists on
   * first display.
   */
  override fun show() {
    super.show()
    binding.loading.startAnimation(animation)
  }

}
