/*
 * Returns the activity's default ViewModel factory on each call, so it can act as a zero-argument
 * factory producer.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
