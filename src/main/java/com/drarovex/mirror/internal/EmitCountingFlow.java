/*
 * Wraps an upstream Flow so that every collection goes through an EmitCountingCollector built from
 * the downstream collector and the AtomicLong given at construction. All collections of this
 * instance share that one counter.
 */
package com.drarovex.mirror.internal;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitCountingFlow
    implements Flow
{

    final Flow upstream;
    final AtomicLong emitCounter;

    public EmitCountingFlow(Flow flow, AtomicLong atomiclong)
    {
        upstream = flow;
        emitCounter = atomiclong;
    }

    @Override
    public Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        Object result = upstream.collect(new EmitCountingCollector(flowcollector, emitCounter), continuation);
        // The suspension marker is handed back unchanged; any other result is replaced by Unit.
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        else
            return Unit.INSTANCE;
    }
}
