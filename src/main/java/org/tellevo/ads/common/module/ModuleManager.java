/*
 * Resolves SDK service interfaces to implementations through ServiceLoaders and caches the chosen
 * one per interface in a ConcurrentHashMap, so later calls skip the lookup.
 */
package org.tellevo.ads.common.module;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.tellevo.ads.common.internal.ServiceLoaders;
import org.tellevo.ads.common.module.spi.IService;

/** Finds the SDK's services: the first implementation ServiceLoader lists for a type, kept once found. */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Map<Class<?>, IService> services = new ConcurrentHashMap<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    /** Returns null when no implementation of clazz is listed. */
    @SuppressWarnings("unchecked")
    public <S extends IService> S getService(Class<S> clazz) {
        IService found = services.get(clazz);
        if (found == null) {
            Set<S> all = ServiceLoaders.loadServices(clazz);
            // A missing implementation is not cached, so each later call looks again.
            if (all == null) {
                return null;
            }
            found = all.iterator().next();
            // Later callers for this class get this same instance.
            services.put(clazz, found);
        }
        return (S) found;
    }
}
