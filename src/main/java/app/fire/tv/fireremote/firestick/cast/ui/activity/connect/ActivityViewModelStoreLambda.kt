/*
 * Hands back the activity's own ViewModelStore each time the function object is called.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val p: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return p.viewModelStore
    }
}
