/*
 * Supplies CreationExtras for building a ViewModel. A caller-given producer takes priority;
 * otherwise the extras come from the lazily resolved owner's defaults.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null producer returns at once, so the owner delegate is never read.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
