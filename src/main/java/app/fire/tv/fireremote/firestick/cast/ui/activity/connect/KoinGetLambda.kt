/*
 * Acts as a zero-argument function that looks up a StreamViewModel in the Koin scope of an Android
 * component, using the stored qualifier and parameters. The lookup runs each time invoke() is
 * called, not when the object is built.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0
import ld.fire.tv.fireremote.firestick.cast.StreamViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

class KoinGetLambda(
   private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The requested type is always StreamViewModel. The qualifier and parameters only choose
        // which definition is used or how it is built.
        return callbacks.getKoinScope().get<StreamViewModel>(qualifier, parameters)
    }
}
