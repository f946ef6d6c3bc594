/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so code expecting a
 * factory-producing function can read it from this activity.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
