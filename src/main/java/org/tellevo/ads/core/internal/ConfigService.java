/*
 * Answers the SDK's config questions from the AdsSdkSettings passed to initialize, and uses a
 * default settings object until that call. Ad-server and Google requests are always allowed. Every
 * per-unit, format, domain and order lookup returns null.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.core.AdsSdkSettings;

/**
 * The SDK's settings as the host started it. Every ad unit is an Ad Manager unit asked through the ad server's
 * prebid; site (H5) ads need per-unit info from the server, which this SDK copy never fetches, so none is asked.
 */
public class ConfigService implements IConfigService {
    /**
     * The field is volatile, so settings set on one thread are seen by readers on other threads.
     * It starts as a default so the getters work before initialize.
     */
    private volatile AdsSdkSettings settings = new AdsSdkSettings();

    @Override
    public void initialize(AdsSdkSettings settings) {
        this.settings = settings;
    }

    @Override
    public String getAppId() {
        return settings.getAppId();
    }

    @Override
    public String getSdkName() {
        return settings.getName();
    }

    @Override
    public String getSdkVersion() {
        return settings.getVersion();
    }

    @Override
    public String getAdUnitInfo(AdsFormat format, String adUnitId) {
        return null;
    }

    @Override
    public AdsFormat getAdsFormat(String adUnitId) {
        return null;
    }

    @Override
    public String getSiteDomain(AdsFormat format) {
        return null;
    }

    @Override
    public String getAdOrderId() {
        return null;
    }

    @Override
    public boolean isDebuggerEnabled() {
        return settings.isDebuggerEnabled();
    }

    @Override
    public boolean isAdMuted() {
        return settings.isMuted();
    }

    @Override
    public boolean shouldRequestAdServer() {
        return true;
    }

    @Override
    public boolean shouldRequestGoogle(String adUnitId) {
        return true;
    }

    @Override
    public boolean shouldRequestSite(AdsFormat format, String adUnitId) {
        // Because getAdUnitInfo always returns null, this is always false. It becomes true only if
        // that lookup starts returning data.
        return getAdUnitInfo(format, adUnitId) != null;
    }
}
