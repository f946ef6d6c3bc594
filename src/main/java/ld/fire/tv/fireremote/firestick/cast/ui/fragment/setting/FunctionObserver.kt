/*
 * Adapts a plain lambda into a LiveData Observer, passing each value on unchanged and basing
 * identity on the wrapped lambda.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    /**
     * Hashes the wrapped function to stay consistent with equals, so two wrappers of one lambda
     * match in hashed collections.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
