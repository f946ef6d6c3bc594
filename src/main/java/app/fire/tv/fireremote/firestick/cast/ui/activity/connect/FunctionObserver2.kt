/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hashCode are based on the
 * wrapped function, so two wrappers around the same function compare equal.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.functions.Function1

class FunctionObserver2<T>(
   private val function: Function1<T?, Unit>,
) : Observer<T?>, FunctionAdapter {

   override fun getFunctionDelegate(): Function<*> = function

   override fun equals(other: Any?): Boolean {
      // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only other
      // FunctionObserver2 instances. hashCode uses the same delegate, which keeps the two
      // consistent.
      return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
   }

   override fun hashCode() = getFunctionDelegate().hashCode()

   override fun onChanged(value: T?) = function(value)

}
