/*
 * A static map from ad unit to ChannelListener. register replaces any listener already under that
 * unit, and remove hands back the listener and drops it.
 */
package org.tellevo.ads.core.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which handler a site ad on screen reports to, by ad unit, so AdsActivity can pass on its events. */
public final class SiteAdRegistry {
    private static final Map<String, ChannelListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String adUnitId, ChannelListener listener) {
        LISTENERS.put(adUnitId, listener);
    }

    public static ChannelListener remove(String adUnitId) {
        // The null check is needed because ConcurrentHashMap throws on null keys; register has no
        // such guard.
        return adUnitId == null ? null : LISTENERS.remove(adUnitId);
    }
}
