/*
 * Returns the ViewModelStore of the owner taken from the Lazy delegate, which is read on each
 * call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
