package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.reflect.KClass

/**
 * ViewModel parameters
 * @param clazz - class of the viewModel to create
 * @param qualifier - viewModel definition qualifier
 * @param state - state bundle to restore
 * @param viewModelStoreOwner - ViewModelStoreOwner which gonna be used to save your viewModel
 */
class ViewModelParameters(
    val clazz: KClass<Any>,
    val qualifier: KoinQualifier? = null,
    val state: (() -> Bundle)? = null,
    val parameters: (() -> ParametersHolder)? = null,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val registryOwner: SavedStateRegistryOwner? = null
)
