/*
 * Wraps an upstream Flow so each collection routes values through an UnsafeTransformCollector
 * built around the downstream collector. Suspension is returned as is, and Unit otherwise.
 */
package com.drarovex.mirror.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnsafeTransformFlow
    implements Flow
{

    final Flow upstream;

    public UnsafeTransformFlow(Flow flow1)
    {
        upstream = flow1;
    }

    @Override
    public Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        // A new collector is created on every collect call, so no collector instance is reused
        // across collections.
        Object result = upstream.collect(new UnsafeTransformCollector(flowcollector), continuation);
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        else
            return Unit.INSTANCE;
    }
}
