/*
 * Holds the resume state (label, result and one saved local) for
 * FireTVCastWindowService.castState.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CastStateContinuation(
    private val service: FireTVCastWindowService, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var spilledLocal: Any? = null

    var result: Any? = null

    var label: Int = 0

    /**
     * Stores the result, sets the top bit of label, then calls castState again with this object.
     */
    override fun invokeSuspend(result2: Any?): Any? {
        result = result2
        label = label or Int.MIN_VALUE

        return service.castState(this)
    }

}
