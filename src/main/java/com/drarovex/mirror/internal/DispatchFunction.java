/*
 * Wraps a single Function1 that forwards its argument, cast to the expected type, to one of four
 * static handlers, chosen by the selector set at construction, along with the owning
 * MirrorActions.
 */
package com.drarovex.mirror.internal;

import com.drarovex.mirror.settings.MjpegSettings;

import kotlin.jvm.functions.Function1;

import network.ConnectionStatus;

public final class DispatchFunction
    implements Function1
{

    public final int selector;
    public final MirrorActions owner;

    @Override
    public final Object invoke(Object obj)
    {
        switch(selector)
        {
        case 0: // '\0'
            return MirrorActions.onConnectionStatusChanged(owner, (ConnectionStatus)obj);

        case 1: // '\001'
            return MirrorActions.onSettingsChanged(owner, (MjpegSettings)obj);

        case 2: // '\002'
            return MirrorActions.onSettingsApplied(owner, (MjpegSettings)obj);
        }
        // Any selector other than 0, 1 and 2, negatives included, lands here, so the argument must
        // be an MjpegSettings.
        return MirrorTasks.onSettingsUpdated(owner, (MjpegSettings)obj);
    }

    public DispatchFunction(MirrorActions obj, int i)
    {
        selector = i;
        owner = obj;
    }
}
