/*
 * Forwards each call to the given owner producer, so the owner is looked up again every time.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
