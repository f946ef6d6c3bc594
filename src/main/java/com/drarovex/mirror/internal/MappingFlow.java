/*
 * Wraps an upstream Flow so that each collection feeds its values through a MappingCollector
 * around the downstream collector; the flow keeps no other state.
 */
package com.drarovex.mirror.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow
    implements Flow
{

    final Flow upstream;

    public MappingFlow(Flow flow)
    {
        upstream = flow;
    }

    @Override
    public Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        Object result = upstream.collect(new MappingCollector(flowcollector), continuation);
        // COROUTINE_SUSPENDED must reach the caller unchanged so the collection can resume later;
        // any other result completes as Unit.
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        else
            return Unit.INSTANCE;
    }
}
