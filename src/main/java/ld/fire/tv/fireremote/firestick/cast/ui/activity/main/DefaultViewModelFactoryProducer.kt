/*
 * Wraps an activity so its default ViewModel factory can be passed as a function, read again each
 * time it is invoked.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
