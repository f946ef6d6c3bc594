/*
 * Supplies ViewModel creation extras, taking the given producer's result when there is one and
 * falling back to the activity's defaults.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
