/*
 * Process-wide registry of loaded Google full-screen ads keyed by ad unit id; the
 * ConcurrentHashMap lets threads share it without locking.
 */
package org.tellevo.ads.core.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The loaded Google full-screen ads, one per ad unit. */
public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, GoogleAdWrapper> ads = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public GoogleAdWrapper get(String adUnitId) {
        return ads.get(adUnitId);
    }

    public void put(String adUnitId, GoogleAdWrapper ad) {
        // A second put for the same unit replaces the earlier ad; ConcurrentHashMap throws
        // NullPointerException for a null id or ad.
        ads.put(adUnitId, ad);
    }

    public void remove(String adUnitId) {
        ads.remove(adUnitId);
    }
}
