/*
 * Turns a function of T into an androidx Observer that simply calls the function on every change,
 * and exposes the function as its delegate for equality checks.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LambdaObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Keeps hashCode in line with equals: both are derived from the same wrapped function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
