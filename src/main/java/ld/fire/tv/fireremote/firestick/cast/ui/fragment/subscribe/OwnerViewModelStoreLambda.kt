/*
 * Returns the ViewModelStore of a lazily resolved owner, so ViewModels are kept in that owner's
 * store.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
