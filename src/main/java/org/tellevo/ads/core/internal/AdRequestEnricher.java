/*
 * One BidRequestEnricher step: it fills the impression from RtbRequestParams, stamps a fresh
 * request id and adds the user agent when a device service exists.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.utils.StringUtils;

/** Puts the impression and a fresh request id into the bid request. */
class AdRequestEnricher extends BidRequestEnricher {
    private final RtbRequestParams params;
    private final IDeviceInfoService deviceInfoService;

    AdRequestEnricher(RtbRequestParams params, IDeviceInfoService deviceInfoService) {
        this.params = params;
        this.deviceInfoService = deviceInfoService;
    }

    @Override
    public void enrich(BidContext context) {
        try {
            context.imp = params.toJson();
            // Sixteen random hex digits give a new 64-bit id on each enrich, and putOpt below
            // skips a null user agent. If toJson throws, the id and user agent stay unset and only
            // a debug log remains.
            context.root.put("id", StringUtils.getRandomHEXValue(16));
            if (deviceInfoService != null) context.device.putOpt("ua", deviceInfoService.getUserAgent());
        } catch (JSONException e) {
            AdsLog.dTag("bid", "build imp failed: " + e.getMessage());
        }
    }
}
