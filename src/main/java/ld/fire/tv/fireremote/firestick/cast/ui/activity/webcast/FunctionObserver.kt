/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from that lambda, so two
 * wrappers around the same function compare equal. Each change is passed straight to the function.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * An Observer matches when it is also a FunctionAdapter and both delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            if (this.functionDelegate == other.functionDelegate)
                return true
        }
       return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
