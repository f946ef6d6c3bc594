/*
 * A function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
