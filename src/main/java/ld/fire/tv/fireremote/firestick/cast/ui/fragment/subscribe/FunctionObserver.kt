/*
 * Turns a one-argument Kotlin function into a LiveData Observer and passes each changed value to
 * it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * one observer, for example when removing it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
