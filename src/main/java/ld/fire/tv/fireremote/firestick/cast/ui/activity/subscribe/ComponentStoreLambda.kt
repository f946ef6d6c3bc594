/*
 * Returns the activity's ViewModelStore whenever invoked, just as the activity store producer
 * does.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentStoreLambda(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
