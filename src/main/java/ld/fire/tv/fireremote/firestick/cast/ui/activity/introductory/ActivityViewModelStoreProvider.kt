/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels created through it live in the
 * activity's scope.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
