/*
 * Sends real-time-bidding requests for an ad unit. prebid validates the ad unit id and then, on a
 * worker thread, builds RtbRequestParams from the format type, unit id, size and extra properties.
 * It wraps them in a RequestParamsBuilder and sends them to the "/app/rtb" path through
 * IRequestService, which reports the response to the listener. initialize must run first to obtain
 * the request service.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IPrebidService;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;

public class RtbPrebidService implements IPrebidService {

    private IRequestService requestService;


    @Override
    public void initialize(@NonNull Context context) {
        this.requestService = ModuleManager.getInstance().getService(IRequestService.class);
    }

    @Override
    public void prebid(@NonNull String adUnitId, @NonNull AdsFormat format, int width, int height, @Nullable Map<String, Object> props, @NonNull IRequestService.RequestListener<JSONObject> listener) {
        // An empty id fails at once on the caller's thread; IN_STREAM gets the ad-tag-URL error
        // message and every other format gets the ad-unit-id error message.
        if (TextUtils.isEmpty(adUnitId)) {
            if (format == AdsFormat.IN_STREAM) {
                listener.onFailed(AdsError.createAdTagUrlError().getErrorMessage());
            } else {
                listener.onFailed(AdsError.createAdUnitIdError().getErrorMessage());
            }
            return;
        }

        // Before initialize, or if no request service is registered, prebid returns without
        // calling the listener.
        if (requestService == null) {
            return;
        }

        // Request building and sending run off the caller's thread; the listener is invoked by the
        // request service.
        TaskManager.getInstance().runWorkThread(() -> requestRtb(adUnitId, format, width, height, props, listener));
    }

    private void requestRtb(String adUnitId, AdsFormat format, int width, int height, Map<String, Object> props, IRequestService.RequestListener<JSONObject> listener) {
        RequestParamsBuilder builder = buildRequest(adUnitId, format.getType(), width, height, props);
        requestService.request("/app/rtb", builder.buildRequestParams(), listener);
    }

    private RequestParamsBuilder buildRequest(String adUnitId, int format, int width, int height, Map<String, Object> props) {
        RtbRequestParams rtb = new RtbRequestParams(format, adUnitId, width, height);
        // props may be null and is passed unchanged into the request's ext extras.
        rtb.getExt().setExtras(props);

        return new RequestParamsBuilder(rtb);
    }
}
