/*
 * Rewrites an editable field after every change into dotted groups. The text is cut to 19
 * characters and split on dots. Each group is capped at three characters, and an overlong final
 * group is broken into three-character pieces. At most four groups are rejoined, then the whole
 * Editable is replaced while a flag suppresses the watcher's own nested callbacks.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog

import android.text.Editable
import android.text.TextWatcher

import java.lang.StringBuffer

/**
 * Keeps the input in dotted form: at most four groups of up to three characters each.
 */
class IpAddressTextWatcher : TextWatcher {
    /**
     * True only while afterTextChanged rewrites the Editable, so the callbacks fired by that
     * rewrite return at once instead of recursing.
     */
    private var isUpdating: Boolean = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isUpdating) {
            return
        }
        editable?.let {
            val temp = it.toString().let { temp->
                if (temp.length > 19) temp.substring(0, 19) else temp
            }
            // split always returns at least one element, so an empty field yields a single empty
            // group.
            val chars = temp.split(".")
            val stringList = mutableListOf<String>()
            if (chars.isNotEmpty()) {
                for (i in chars.indices) {
                    // Only the last group, still being typed, is chunked into threes so extra
                    // digits start new groups: "1234567" becomes "123", "456" and "7", giving
                    // "123.456.7".
                    if (i == chars.size - 1) {
                        if (chars[i].length > 3) {
                            var divide = chars[i]
                            while (divide.length > 3) {
                                val subDivide = divide.substring(0, 3)
                                stringList.add(subDivide)
                                divide = divide.substring(3)
                            }
                            if (divide.isNotEmpty()) {
                                stringList.add(divide)
                            }
                        } else {
                            stringList.add(chars[i])
                        }
                    } else {
                        // Earlier groups are truncated to three characters, and the dropped
                        // characters are not carried into the next group.
                        val subDivide = if (chars[i].length > 3) chars[i].substring(0, 3)
                        else chars[i]
                        stringList.add(subDivide)
                    }
                }
            }

            val maxSize = if (stringList.size > 4) 4 else stringList.size

            val buffer = StringBuffer().apply {
                for (i in 0 until maxSize) {
                    append(stringList[i]).append(".")
                }
            }
            // Drops the dot appended after the last group; maxSize is at least one, so the buffer
            // is never empty. A typed trailing dot survives: "192." splits into "192" and "",
            // builds "192..", and ends as "192.".
            val result = buffer.deleteCharAt(buffer.length - 1)

            // Clearing and appending both re-trigger this watcher, so the flag must stay set until
            // both finish.
            isUpdating = true
            it.clear()
            it.append(result)
            isUpdating = false
        }
    }
}
