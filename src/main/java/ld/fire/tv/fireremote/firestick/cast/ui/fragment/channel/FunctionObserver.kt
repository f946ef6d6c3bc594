/*
 * Adapts a one-argument function into a LiveData observer that passes each value to it; equals and
 * hashCode follow the wrapped function, so wrappers of one function match.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) {
    function.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
