/*
 * Shows a full-width dialog, after a PIN request fails, that offers to continue by IP or by ADB,
 * with a help link for each. onCreate sets up the window and inflates the layout, then wires the
 * four buttons. Each click hands ClickDebouncer.setOnClickListenerDebounced a lambda. That lambda
 * first dismisses the dialog, then either invokes the caller's viaIP or viaADB callback or opens a
 * help page through ExternalLauncher.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireRequestPinErrorBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class FireRequestPinErrorDialog(
    context: Context,
    private var viaIP: () -> Unit,
    private var viaADB: () -> Unit,
) : AppCompatDialog(context, R.style.CommonDialog) {

    private fun handleViaIpClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runViaIpAction() }

    private fun runViaIpAction() {
        // The dialog is dismissed before the callback runs, so it is already closed when the
        // caller's IP path starts.
        dismiss()
        viaIP.invoke()
    }

    private fun handleIpFaqClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { openIpHelp() }

    private fun openIpHelp() {
        dismiss()
        ExternalLauncher.launchHowToFindIp(context)
    }

    private fun handleAdbFaqClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { openAdbHelp() }

    private fun openAdbHelp() {
        dismiss()
        ExternalLauncher.launchHowToOpenAdb(context)
    }

    private fun handleViaAdbClick(view: View) =
        ClickDebouncer.setOnClickListenerDebounced { runViaAdbAction() }

    private fun runViaAdbAction() {
        dismiss()
        viaADB.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent background lets the layout's own shape show, and MATCH_PARENT width with
        // WRAP_CONTENT height spans the screen width while fitting the content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back to the window is what applies the changed width and
            // height; changing the object alone does not.
            window?.attributes = it
        }
        val binding = DialogFireRequestPinErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viaIP.setOnClickListener { handleViaIpClick(it) }
        binding.viaIPFaq.setOnClickListener { handleIpFaqClick(it) }
        binding.viaADBFaq.setOnClickListener { handleAdbFaqClick(it) }
        binding.viaADB.setOnClickListener { handleViaAdbClick(it) }
    }
}
