/*
 * Supplies CreationExtras for ViewModel creation. It uses the producer's result when a producer is
 * given and returns non-null, and otherwise falls back to the activity's defaults.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
