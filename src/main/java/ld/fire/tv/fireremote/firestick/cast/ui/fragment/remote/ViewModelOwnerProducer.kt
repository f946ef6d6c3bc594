/*
 * Wraps an owner producer as a Function0. It calls the producer again on each invoke and does not
 * cache the result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
