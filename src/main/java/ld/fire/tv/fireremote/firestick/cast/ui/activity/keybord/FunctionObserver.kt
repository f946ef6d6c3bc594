/*
 * Wraps a String callback as a LiveData Observer: onChanged passes each value to the function, and
 * getFunctionDelegate exposes that same function.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (value: String) -> Unit,
) : Observer<String>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: String) {
        function(value)
    }

    /**
     * Adapters wrapping an equal function compare equal, matching hashCode, which also comes from
     * the function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
