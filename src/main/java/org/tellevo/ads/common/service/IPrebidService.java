/*
 * Declares the bid service that AdsSdk.initialize starts with the application context; prebid
 * answers through IRequestService's listener with a JSON object or an error text.
 */
package org.tellevo.ads.common.service;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.module.spi.IService;

/** Asks the SDK's ad server for a bid on an ad unit. */
public interface IPrebidService extends IService {
    void initialize(Context context);

    void prebid(String adUnitId, AdsFormat format, int width, int height, Map<String, Object> props,
            IRequestService.RequestListener<JSONObject> listener);
}
