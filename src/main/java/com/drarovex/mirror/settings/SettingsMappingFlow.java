/*
 * Wraps an upstream Flow for a SettingsDataStore. Each collection passes values through a
 * SettingsCollector built from the downstream collector together with the store given at
 * construction.
 */
package com.drarovex.mirror.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsMappingFlow
    implements Flow
{

    final SettingsDataStore owner;
    final Flow upstream;

    public SettingsMappingFlow(Flow flow, SettingsDataStore settingsdatastore)
    {
        upstream = flow;
        owner = settingsdatastore;
    }

    @Override
    public Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        Object result = upstream.collect(new SettingsCollector(flowcollector, owner), continuation);
        // Only the suspended marker is propagated; an upstream collection that finishes without
        // suspending yields Unit.
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        else
            return Unit.INSTANCE;
    }
}
