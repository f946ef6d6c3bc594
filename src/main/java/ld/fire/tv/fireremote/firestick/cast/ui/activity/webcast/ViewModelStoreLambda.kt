/*
 * A function object that returns the activity's viewModelStore, looked up each time it is invoked.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
