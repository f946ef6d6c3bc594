/*
 * Wraps a Kotlin function as a LiveData Observer: each value is passed to that function, and the
 * wrapper's equality and hash code come from the function itself.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 动态适配 Java 接口 (Observer) 以支持 Kotlin 函数 (Lambda)
 */
class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Any observer that is also a FunctionAdapter with an equal delegate counts as equal, so two
     * wrappers built from the same function match each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
