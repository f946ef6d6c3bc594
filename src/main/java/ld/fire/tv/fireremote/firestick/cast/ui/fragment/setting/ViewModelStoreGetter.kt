/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
