/*
 * Exposes the activity's ViewModel store as a function, reading it anew on every invocation.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
