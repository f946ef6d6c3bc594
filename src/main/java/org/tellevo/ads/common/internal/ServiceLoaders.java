/*
 * Finds every implementation of a service interface registered for java.util.ServiceLoader and
 * logs the class names it found.
 */
package org.tellevo.ads.common.internal;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ServiceLoader;
import java.util.Set;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.spi.IService;

@SuppressWarnings("unchecked")
public abstract class ServiceLoaders {

	/**
	 * Collects providers in discovery order into a LinkedHashSet, which drops duplicates by
	 * equals; it returns null rather than an empty set when none are found, so callers must check
	 * for null.
	 */
	public static <S extends IService> Set<S> loadServices(Class<S> clazz) {
		AdsLog.iTag("ModuleManager", "正在通过 resource 装载 service: " + clazz.getName());
		// ServiceLoader.load uses the current thread's context class loader, and iterating creates
		// an instance of each provider.
		final ServiceLoader<S> services = ServiceLoader.load(clazz);
		final Set<S> sets = new LinkedHashSet<>();
		for (Iterator<S> iterator = services.iterator(); iterator.hasNext(); ) {
			final S next = iterator.next();
			sets.add(next);
		}
		if(sets.isEmpty()) {
			AdsLog.e("通过 resources 没有发现服务: " + clazz.getName() + " ！");
		} else {
			AdsLog.iTag("ModuleManager", "通过 resources 装载服务: " + clazz.getName() + " 成功！");
			AdsLog.iTag("ModuleManager", "发现 service 的实现列表：");
			for (Iterator<S> iterator = sets.iterator(); iterator.hasNext(); ) {
				final S next = iterator.next();
				AdsLog.iTag("ModuleManager", "\t\t" + next.getClass().getCanonicalName());
			}
		}
		return sets.isEmpty() ? null : sets;
	}
}
