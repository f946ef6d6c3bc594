/*
 * Gives the result of the caller's extras producer, or the activity's default creation extras when
 * no producer was passed.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
