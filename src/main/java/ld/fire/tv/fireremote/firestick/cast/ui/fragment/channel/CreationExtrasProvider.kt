/*
 * Supplies CreationExtras for a view model: the given producer's result when it is non-null, else
 * the lazy owner's default extras if it offers them, else CreationExtras.Empty.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val it = extrasProducer?.invoke()
        if (it != null) {
            return it
        } else {
            // The lazy owner is resolved only when the producer is absent or returns null.
            val vmOwner = owner.value
            return ((vmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
        }
    }
}
