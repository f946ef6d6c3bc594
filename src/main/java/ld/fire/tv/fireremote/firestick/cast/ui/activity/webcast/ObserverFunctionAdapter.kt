/*
 * Wraps a (T) -> Unit lambda as an androidx Observer that hands each changed value to the lambda.
 * equals and hashCode are based on the wrapped function, so two adapters around the same lambda
 * count as equal observers.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // This matches any Observer that is also a FunctionAdapter, not only instances of this
        // class, by comparing function delegates.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
