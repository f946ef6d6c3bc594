/*
 * Declares the settings store that AdsSdk.initialize starts before every other service, because
 * the device info and event services are given it once it holds the host's settings. AdsSdk's own
 * setters later change the same AdsSdkSettings object that was passed in here.
 */
package org.tellevo.ads.common.service;

import org.tellevo.ads.core.AdsSdkSettings;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.module.spi.IService;

/** The SDK's settings: app id, versions, per-unit info from the server and which channels to ask. */
public interface IConfigService extends IService {
    /** Takes the settings the host started the SDK with. */
    void initialize(AdsSdkSettings settings);

    String getAppId();

    String getSdkName();

    String getSdkVersion();

    /** The cached bid JSON text of an ad unit. */
    String getAdUnitInfo(AdsFormat format, String adUnitId);

    AdsFormat getAdsFormat(String adUnitId);

    String getSiteDomain(AdsFormat format);

    String getAdOrderId();

    boolean isDebuggerEnabled();

    boolean isAdMuted();

    boolean shouldRequestAdServer();

    boolean shouldRequestGoogle(String adUnitId);

    boolean shouldRequestSite(AdsFormat format, String adUnitId);
}
