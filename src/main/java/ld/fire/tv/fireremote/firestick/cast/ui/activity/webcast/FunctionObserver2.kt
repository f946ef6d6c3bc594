package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 (T) -> Unit 类型的函数转换为 Observer<T> 对象，以便它可以传递给类似的方法
 * @param function (T) -> Unit 类型的 lambda 函数
 */
class FunctionObserver2<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // 包装同一个函数的观察者视为相等
    override fun equals(other: Any?): Boolean {
        // Equality needs both sides to expose a delegate; an observer that does not is never
        // equal, even if it runs the same code.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes by delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * 当数据发生变化时，调用 function
     * @param value T 类型的观察数据值
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
