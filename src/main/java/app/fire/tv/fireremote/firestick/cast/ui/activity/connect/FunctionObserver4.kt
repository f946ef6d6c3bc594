/*
 * Adapts a plain lambda into a lifecycle Observer, passing each changed value straight to it.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.lifecycle.Observer

class FunctionObserver4<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
