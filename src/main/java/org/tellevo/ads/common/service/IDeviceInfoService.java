package org.tellevo.ads.common.service;

import org.tellevo.ads.common.module.spi.IService;

/** What the SDK knows of the device; requests send its user agent. */
public interface IDeviceInfoService extends IService {
    String getUserAgent();
}
