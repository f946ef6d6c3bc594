/*
 * Fills the app section of a bid context from the config and device-info services, either of which
 * may be absent.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.utils.StringUtils;

public class AppInfoBidEnricher extends BidRequestEnricher {
    private final IDeviceInfoService deviceInfoService;
    private final IConfigService configService;

    public AppInfoBidEnricher(IDeviceInfoService deviceInfoService, IConfigService configService) {
        this.deviceInfoService = deviceInfoService;
        this.configService = configService;
    }

    @Override
    public void enrich(BidContext context) {
        AppInfo appInfo = context.getAppInfo();
        // Any error while reading the app ID is logged and swallowed, so the device fields below
        // are still filled.
        try {
            if (configService != null) {
                appInfo.appId = configService.getAppId();
            }
        } catch (Throwable e) {
            AdsLog.dTag("bid", "load sdk app id failed: " + e.getMessage());
        }

        // Without a device-info service the method stops here, so the SDK name and version extras
        // are not added even when config is present.
        if (deviceInfoService == null) {
            return;
        }
        String appName = deviceInfoService.getAppName();
        // Blank values leave whatever the app info already held in place; the same holds for
        // version and package name.
        if (StringUtils.isNotBlank(appName)) {
            appInfo.appName = appName;
        }

        String appVersion = deviceInfoService.getAppVersion();
        if (StringUtils.isNotBlank(appVersion)) {
            appInfo.appVersion = appVersion;
        }

        String packageName = deviceInfoService.getAppPackageName();
        if (StringUtils.isNotBlank(packageName)) {
            appInfo.appPackageName = packageName;
        }

        if (configService != null) {
            ExtraParams extraParams = appInfo.getExtraParams();
            extraParams.put("source", configService.getSdkName());
            extraParams.put("ver", configService.getSdkVersion());
        }
    }
}
