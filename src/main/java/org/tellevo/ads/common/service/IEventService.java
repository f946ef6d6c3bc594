/*
 * Declares the event queue that AdsSdk.initialize starts last, since it takes the cache, device
 * info, request and config services, any of which may arrive as null.
 */
package org.tellevo.ads.common.service;

import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.module.spi.IService;

/** Queues the SDK's events, keeps the queue on disk and sends it to the event server in order. */
public interface IEventService extends IService {
    void initialize(ICacheService cacheService, IDeviceInfoService deviceService, IRequestService requestService,
            IConfigService configService);

    void addEvent(AdsEvent event);

    void sendEvent();

    void pause();

    void resume();

    void destroy();
}
