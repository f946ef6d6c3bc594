/*
 * Lets a lambda act as a LiveData Observer so that a later removal can match it by the lambda it
 * wraps.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
class FunctionObserverAdapter : Observer<Any?>, FunctionAdapter {

    private val function: (Any?) -> Unit

    constructor(function: (Any?) -> Unit) {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Another Observer that is also a FunctionAdapter counts as equal when it wraps the same
        // function object. For example, two adapters built from one lambda reference are equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
