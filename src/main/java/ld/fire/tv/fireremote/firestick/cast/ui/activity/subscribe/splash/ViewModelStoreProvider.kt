/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is read at call time
 * rather than at construction.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
