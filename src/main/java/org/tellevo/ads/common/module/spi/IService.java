package org.tellevo.ads.common.module.spi;

/** Marks an SDK service that ModuleManager looks up through java.util.ServiceLoader. */
public interface IService {
}
