/*
 * Wraps a function as an Observer whose equality and hash follow the wrapped function, so two
 * wrappers of one function count as equal.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 以函数委托判断相等的 Observer 包装
 */
class ObserverFunctionAdapter(private val function: Function1<Any?,Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: Any?) {
        function(t)
    }
}
