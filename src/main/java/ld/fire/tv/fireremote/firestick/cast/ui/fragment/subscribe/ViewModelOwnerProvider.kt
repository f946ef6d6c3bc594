/*
 * Supplies a ViewModelStoreOwner by calling the producer and casting its result; a null or
 * non-owner value throws.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
