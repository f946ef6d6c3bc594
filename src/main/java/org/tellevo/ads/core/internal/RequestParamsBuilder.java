/*
 * Builds the JSON body of a bid request by running a fixed chain of enrichers over one shared
 * BidContext. The constructor looks up the device-info and config services, either of which may be
 * null, and keeps the RtbRequestParams. buildRequestParams creates the enricher list, lets each
 * enricher write into the context in list order, and then serializes the context.
 */
package org.tellevo.ads.core.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IDeviceInfoService;

/**
 * 广告请求构造参数
 */

public class RequestParamsBuilder {

    private final BidContext paramBuilder;
    private final RtbRequestParams listener;
    private final IDeviceInfoService deviceInfoService;
    private final IConfigService configService;

    public RequestParamsBuilder(RtbRequestParams listener) {
        this.deviceInfoService = ModuleManager.getInstance().getService(IDeviceInfoService.class);
        this.configService = ModuleManager.getInstance().getService(IConfigService.class);
        this.listener = listener;
        this.paramBuilder = new BidContext();
    }

    private void applyParams() {
        // Enrichers run in the order buildParamProviders lists them, each writing into the same
        // paramBuilder.
        for (BidRequestEnricher provider : buildParamProviders()) {
            provider.enrich(paramBuilder);
        }
    }

    private List<BidRequestEnricher> buildParamProviders() {
        List<BidRequestEnricher> providers = new ArrayList<>();
        // Debug mode counts as off when no config service is registered.
        providers.add(new DebugModeEnricher(configService != null && configService.isDebuggerEnabled()));
        providers.add(new AdRequestEnricher(listener, deviceInfoService));
        providers.add(new AppInfoBidEnricher(deviceInfoService, configService));
        providers.add(new DeviceIdEnricher(deviceInfoService));
        providers.add(new NetworkInfoEnricher(deviceInfoService));
        providers.add(new SdkInfoEnricher());
        return providers;
    }

    /**
     * Returns an empty string both when serialization throws and when the JSON has no keys, so
     * callers cannot tell the two apart. Each call runs every enricher again against the same
     * BidContext instead of a fresh one.
     */
    public String buildRequestParams() {
        applyParams();
        try {
            JSONObject paramObject = paramBuilder.toJson();
            if (paramObject.length() > 0) {
                return paramObject.toString();
            }
        } catch (Exception e) {
            AdsLog.e("build request params has error: %s", e.getMessage());
        }
        return "";
    }
}
