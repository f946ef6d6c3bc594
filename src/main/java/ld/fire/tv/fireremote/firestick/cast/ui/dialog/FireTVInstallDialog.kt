/*
 * Shows a full-screen bottom sheet offering an install, and its confirm button starts disabled.
 * show() disables the button together with its icon and text, then launches installCountdown on an
 * IO coroutine, using the dialog's seconds and internal binding. The close button only dismisses,
 * while confirm runs onClick first and then dismisses.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvInstallBinding

class FireTVInstallDialog(context: Context, internal val seconds: Int, private val onClick: () -> Unit) :
    BottomSheetDialog(context, R.style.CommonDialog) {

    /**
     * Stays null until onCreate inflates the layout, and the binding getter throws if it is read
     * before then.
     */
    private var _binding: DialogFireTvInstallBinding? = null
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogFireTvInstallBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        this.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
            it.attributes.windowAnimations = R.style.DialogAnimation
        }

        binding.close.setOnClickListener { onCancelClick() }
        binding.installDialogSure.setOnClickListener { onSureClick() }
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        super.show()
        binding.installDialogSure.isClickable = false
        binding.installDialogSure.isEnabled = false
        binding.installDialogSureIcon.isEnabled = false
        binding.installDialogSureText.isEnabled = false

        CoroutineScope(Dispatchers.IO).launch {
            this@FireTVInstallDialog.installCountdown()
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSureClick() {
        onClick.invoke()
        dismiss()
    }
}
