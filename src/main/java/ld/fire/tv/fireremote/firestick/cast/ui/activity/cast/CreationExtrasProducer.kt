/*
 * Supplies view-model creation extras, using the given producer's result when one is set and
 * otherwise the activity's default extras.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
