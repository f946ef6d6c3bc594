/*
 * Supplies the activity's view-model store on each call, as a function object for view-model
 * lookup.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
