/*
 * Chooses the factory for creating a view model: the lazy owner's default factory when the owner
 * offers defaults, else the fragment's own default factory.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val vmOwner = owner.value
        return if (vmOwner is HasDefaultViewModelProviderFactory) {
            val defaultViewModelProviderFactory = vmOwner.defaultViewModelProviderFactory
            // The fragment's factory is used here only if the owner's factory comes back null.
            defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
