/*
 * Resolves creation extras lazily: the supplied function's result wins, and the activity's default
 * extras are used when the function is absent or returns null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val function: (() -> CreationExtras?)?, private val p: ComponentActivity): ()->CreationExtras {
    override fun invoke(): CreationExtras {
        return function?.invoke() ?: p.defaultViewModelCreationExtras
    }
}
