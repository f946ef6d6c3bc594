package org.tellevo.ads.common.service;

import org.tellevo.ads.common.module.spi.IService;

/** What the SDK knows of the app and the device; requests and events carry it. */
public interface IDeviceInfoService extends IService {
    String getUserAgent();

    String getAppName();

    String getAppPackageName();

    String getAppVersion();

    String getDeviceId();

    String getGoogleAdId();

    String getDeviceBrand();

    String getDeviceManufacturer();

    String getDeviceModel();

    String getOsName();

    String getOsVersion();
}
