/*
 * Adapts a lambda into a LiveData Observer, passing each changed value straight to the lambda.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer exposing the same function delegate, so a second wrapper around one
     * lambda matches the first.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        } else
            return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
