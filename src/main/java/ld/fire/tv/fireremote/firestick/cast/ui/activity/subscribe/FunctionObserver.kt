/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can be equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        } else {
            return (getFunctionDelegate() == other.getFunctionDelegate())
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
