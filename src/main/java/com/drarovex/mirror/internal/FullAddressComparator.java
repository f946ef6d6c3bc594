/*
 * Orders NetInterfaceInfo entries by their full address using Kotlin's compareValues, where a null
 * address sorts before any non-null one.
 */
package com.drarovex.mirror.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import com.drarovex.mirror.network.NetInterfaceInfo;

public final class FullAddressComparator
    implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        return ComparisonsKt.compareValues(((NetInterfaceInfo)obj).getFullAddress(), ((NetInterfaceInfo)obj1).getFullAddress());
    }
}
