/*
 * Declares the device and app profile that AdsSdk.initialize starts after the config and privacy
 * services and then passes to the event service. AdRequestEnricher copies its user agent into the
 * bid request's device object.
 */
package org.tellevo.ads.common.service;

import android.content.Context;

import org.tellevo.ads.common.utils.NetworkUtils;

import org.tellevo.ads.common.module.spi.IService;

/** What the SDK knows of the app and the device; requests and events carry it. */
public interface IDeviceInfoService extends IService {
    /**
     * Either service may arrive as null, because AdsSdk passes on whatever ModuleManager returned
     * without checking it.
     */
    void initialize(Context context, IConfigService configService, IPrivacyService privacyService);

    void changeDeviceDebugger();

    boolean deviceIsEmulator();

    boolean deviceIsTable();

    String getCarrier();

    float getDeviceDensity();

    int getDeviceOrientation();

    String getMccMnc();

    NetworkUtils.NetworkType getNetworkType();

    int getScreenHeight();

    int getScreenWidth();

    boolean isGoogleAdTrackingEnabled();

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
