/*
 * Writes the user agent from IDeviceInfoService, as key ua, into the same device object that
 * DeviceIdEnricher fills.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.tellevo.ads.common.service.IDeviceInfoService;

/** Puts the user agent the requests go out with into the bid request's device object. */
class NetworkInfoEnricher extends BidRequestEnricher {
    private final IDeviceInfoService deviceInfoService;

    NetworkInfoEnricher(IDeviceInfoService deviceInfoService) {
        this.deviceInfoService = deviceInfoService;
    }

    @Override
    public void enrich(BidContext context) {
        // With no service, or with a null user agent (putOpt skips it), ua is left out.
        if (deviceInfoService == null) return;
        try {
            context.device.putOpt("ua", deviceInfoService.getUserAgent());
        } catch (JSONException ignored) {
        }
    }
}
