/*
 * Returns the activity's ViewModelStore on each call, so code taking a store-producing function
 * can use this activity.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
