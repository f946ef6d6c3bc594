/*
 * Picks the ViewModel factory from the lazily resolved owner, falling back to the given fragment's
 * default factory.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val thisFragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory, such as a plain
        // ViewModelStoreOwner, gets the fragment's factory instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisFragment.defaultViewModelProviderFactory
    }
}
