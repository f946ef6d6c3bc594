/*
 * Asks the user to confirm connecting to the device named by deviceName, with a toggle for
 * connecting automatically. The title comes from formatting connect_dialog_title with deviceName.
 * Tapping the toggle flips a private flag and mirrors it into the switch's selected state.
 * Confirming dismisses the dialog and then passes that flag to onSure, while cancelling only
 * dismisses, so onSure never runs on cancel.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireTvConnectBinding

class FireTVConnectDialog(context: Context, val deviceName: String, val onSure: ((Boolean) -> Unit)) :
    AppCompatDialog(context, R.style.CommonDialog) {

    /**
     * Starts false for each new dialog, so onSure receives true only after the switch was tapped
     * an odd number of times.
     */
    private var autoConnect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFireTvConnectBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        this.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        binding.dialogTitle.text = String.format(
            context.resources.getString(R.string.connect_dialog_title),
            deviceName
        )
        binding.autoConnectSwitch.setOnClickListener {
            autoConnect = !autoConnect
            binding.autoConnectSwitch.isSelected = autoConnect
        }

        binding.dialogSure.setOnClickListener {
            dismiss()
            onSure.invoke(autoConnect)
        }
        binding.dialogCancel.setOnClickListener { dismiss() }
    }
}
