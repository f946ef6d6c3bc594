/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value to it.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
