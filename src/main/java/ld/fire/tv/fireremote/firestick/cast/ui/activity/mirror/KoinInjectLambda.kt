/*
 * Each call resolves a StreamViewModel from the Koin scope of the given component, passing the
 * optional qualifier and the lazily built parameters to the lookup.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import android.content.ComponentCallbacks
import ld.fire.tv.fireremote.firestick.cast.StreamViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinInjectLambda (val callbacks: ComponentCallbacks,
                        val qualifier: Qualifier?,
                        val parameters: (() -> ParametersHolder)?):Function0<StreamViewModel>{
    @OptIn(KoinInternalApi::class)
    override fun invoke(): StreamViewModel {
        // Nothing is cached here, so every invoke goes back to the scope, and how the definition
        // is registered decides whether the same instance is returned.
        return callbacks.getKoinScope().get(StreamViewModel::class, qualifier, parameters)
    }
}
