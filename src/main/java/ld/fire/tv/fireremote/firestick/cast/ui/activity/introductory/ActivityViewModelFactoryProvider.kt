/*
 * Returns the activity's default ViewModel factory each time it is invoked, reading it from the
 * activity at call time.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
