/*
 * Returns the activity's default ViewModel factory through a no-argument function, reading the
 * activity's property anew on every call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
