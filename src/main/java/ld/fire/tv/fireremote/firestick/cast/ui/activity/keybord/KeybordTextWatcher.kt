package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import android.text.Editable
import android.text.TextWatcher

class KeybordTextWatcher(private val activity: KeybordActivity) : TextWatcher {
    var beforeText = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeText = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val s = s?.toString() ?: ""

        if (beforeText.length < s.length) {
            // Example: "ab" changed to "abc" sends "c". Only the first occurrence of the old text
            // is stripped, so "7" changed to "77" sends the second "7".
            val newString = s.replaceFirst(beforeText, "")
            activity.enterChar(newString)

        } else {
            // Example: "abc" changed to "a" queues 2 backspaces. Equal lengths give 0, which
            // delChar sends as one backspace.
            activity.delChar(beforeText.length - s.length)
        }

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
