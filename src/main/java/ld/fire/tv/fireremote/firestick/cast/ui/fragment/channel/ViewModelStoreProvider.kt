/*
 * Returns the view model store of the lazily held owner, resolving that owner on first call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
