/*
 * Collects a name and a web address for a favorite and passes both strings to the sure callback,
 * along with the dialog itself. Nothing here dismisses the dialog, so closing it is left to sure.
 * Each text field has a delete button linked to it through VisibilityTextWatcher, and the keyboard
 * actions chain from name to address to submit. The binding is set only in onCreate, so show()
 * reaches the name field once super.show() has created the content on first display. The vip view
 * is shown only when showVip is true.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.DialogFireAddFavWebBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class FireAddFavWebDialog(
    context: Context,
    private val showVip: Boolean,
    private val sure: (Dialog, String, String) -> Unit
) : AppCompatDialog(context, R.style.CommonDialog) {

    /**
     * Stays null until onCreate runs, which is why show() reads it through safe calls.
     */
    private var binding: DialogFireAddFavWebBinding? = null

    /**
     * Attaches a VisibilityTextWatcher built with the delete view to the field's text changes.
     */
    private fun addCleanView(editText: EditText, view: View) {
        editText.addTextChangedListener(VisibilityTextWatcher(view))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        // Asks for the soft keyboard to be visible when the window gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        val binding = DialogFireAddFavWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        addCleanView(binding.nameEdit, binding.nameEditDel)
        binding.nameEditDel.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                binding.nameEdit.setText("")
            }
        }
        // GONE rather than INVISIBLE, so a hidden vip view takes no space in the layout.
        binding.vip.visibility = if (showVip) View.VISIBLE else View.GONE
        addCleanView(binding.addressEdit, binding.addressEditDel)
        binding.addressEditDel.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                binding.addressEdit.setText("")
            }
        }
        // Focus starts on the name field, so the first IME action moves on to the address.
        binding.nameEdit.requestFocus()
        // Done or Enter on the name field moves on to the address field
        binding.nameEdit.setOnEditorActionListener { _, i1, event ->
            if (i1 == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                binding.nameEdit.clearFocus()
                binding.addressEdit.requestFocus()
                // Returning true consumes the action, so the default IME handling, such as closing
                // the keyboard, is skipped.
                true
            } else {
                // For any other action id, such as IME_ACTION_NEXT with no event, returning false
                // leaves handling to the system.
                false
            }
        }
        // Done or Enter on the address field submits the entry
        binding.addressEdit.setOnEditorActionListener { _, i1, event ->
            if (i1 == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                // event is null when the action comes from the soft keyboard, so then only the
                // action id counts, while a hardware Enter matches by key code.
                binding.addressEdit.clearFocus()
                // Submits the same values as the button. This path is not wrapped in
                // ClickDebouncer.
                sure(this, binding.nameEdit.text.toString(), binding.addressEdit.text.toString())
                true
            } else {
                false
            }
        }
        binding.button.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                // Fields are read as typed, untrimmed, and may be empty; sure decides what to
                // accept.
                sure(this, binding.nameEdit.text.toString(), binding.addressEdit.text.toString())
            }
        }
    }

    /**
     * On first display super.show() runs onCreate, so binding is set when it is read below.
     */
    override fun show() {
        super.show()
        binding?.nameEdit?.let {
            it.requestFocus()
            // post delays the keyboard request until the queued work after showing has run, when
            // the dialog window is in place.
            it.post { ExternalLauncher.showKeyboard(it) }
        }
    }

}
