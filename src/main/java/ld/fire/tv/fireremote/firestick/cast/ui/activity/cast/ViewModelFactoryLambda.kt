/*
 * Wraps an activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, read on each call rather than at construction.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda2(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
