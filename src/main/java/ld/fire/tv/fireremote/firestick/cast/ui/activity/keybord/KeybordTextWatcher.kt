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

        // The TV edits only at the end of its text: what follows the part both texts start with is
        // deleted there, then the rest of the new text typed. Example: "ab" changed to "aXb" sends
        // one backspace, then "Xb"; "abc" changed to "abc" sends nothing.
        val same = beforeText.commonPrefixWith(s).length
        if (beforeText.length > same) activity.delChar(beforeText.length - same)
        if (s.length > same) activity.enterChar(s.substring(same))
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
