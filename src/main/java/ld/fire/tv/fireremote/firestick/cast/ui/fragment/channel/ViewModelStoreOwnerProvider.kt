/*
 * Calls the producer and casts its result to a store owner; any other result throws
 * ClassCastException.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
