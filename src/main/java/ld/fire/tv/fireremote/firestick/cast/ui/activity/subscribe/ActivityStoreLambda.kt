/*
 * Returns the activity's ViewModelStore on each call, so ViewModels made with it live in that
 * store.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
