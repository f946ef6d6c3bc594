/*
 * Copies the advertising id, device id, make, model and OS fields from IDeviceInfoService into the
 * bid request's device object.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.tellevo.ads.common.service.IDeviceInfoService;

/** Puts the device's ids and make into the bid request. */
class DeviceIdEnricher extends BidRequestEnricher {
    private final IDeviceInfoService deviceInfoService;

    DeviceIdEnricher(IDeviceInfoService deviceInfoService) {
        this.deviceInfoService = deviceInfoService;
    }

    @Override
    public void enrich(BidContext context) {
        // Without the service the device object stays untouched, and BidContext then leaves device
        // out if nothing else filled it.
        if (deviceInfoService == null) return;
        try {
            // putOpt skips null values, so an id the service can't supply is simply absent. A
            // JSONException stops the puts that follow it.
            context.device.putOpt("ifa", deviceInfoService.getGoogleAdId());
            context.device.putOpt("dpidmd5", deviceInfoService.getDeviceId());
            context.device.putOpt("make", deviceInfoService.getDeviceManufacturer());
            context.device.putOpt("model", deviceInfoService.getDeviceModel());
            context.device.putOpt("os", deviceInfoService.getOsName());
            context.device.putOpt("osv", deviceInfoService.getOsVersion());
        } catch (JSONException ignored) {
        }
    }
}
