/*
 * Adds a fixed ad unit to AbstractAdsLoader2, plus a requestAdServer that turns the ad server's
 * reply into an AdManagerAdRequest. The reply's targeting becomes custom targeting. Each success
 * or failure callback ends in exactly one onAdRequest on the main thread, so the subclass always
 * gets a request to load with.
 */
package org.tellevo.ads.core.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Iterator;

import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.core.internal.AdContent;
import org.tellevo.ads.core.internal.AdResponse;

/**
 * Base for loaders of one ad unit: asks the ad server first, then hands the Ad Manager request (with the targeting
 * the server answered, or none when it was skipped or failed) and the server's ad content to the subclass, on the
 * main thread.
 */
public abstract class AbstractAdsLoader extends AbstractAdsLoader2 {
    /** Receives the request built from the ad server's answer; response is null without one. */
    public interface AdRequestListener {
        void onAdRequest(AdManagerAdRequest request, JSONObject response);
    }

    private final String adUnitId;

    public AbstractAdsLoader(Context context, AdsChannel adsChannel, AdsFormat adsFormat, String adUnitId) {
        super(context, adsChannel, adsFormat);
        this.adUnitId = adUnitId;
    }

    @NonNull
    public final String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns the same id as getAdUnitId, for callers that use the AbstractAdsLoader2 method.
     */
    @Override
    public String getAdUnit() {
        return adUnitId;
    }

    public final void requestAdServer(int adWidth, int adHeight, final AdRequestListener listener) {
        requestAdServer(adWidth, adHeight, null, new IRequestService.RequestListener() {
            @Override
            public void onSuccess(Object result) {
                // String.valueOf turns a null result into the text null, which AdResponse then
                // receives like any other reply.
                AdResponse response = new AdResponse(String.valueOf(result));
                // An error reply is handled like an empty one: the request goes out without
                // targeting and json stays null.
                AdContent content = response.isError() ? null : response.getContent();
                AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                JSONObject targeting = content == null ? null : content.getTargeting();
                if (targeting != null) {
                    for (Iterator<String> keys = targeting.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // optString gives non-string values their text form, so targeting
                        // {"k":1.5} adds key k with the value "1.5".
                        builder.addCustomTargeting(key, targeting.optString(key));
                    }
                }
                AdManagerAdRequest request = builder.build();
                JSONObject json = content == null ? null : content.getJson();
                // The request is built on the reply's thread; only the listener call moves to the
                // main thread.
                runOnMainThread(() -> listener.onAdRequest(request, json));
            }

            @Override
            public void onFailed(String error) {
                log("request ad server failed: " + error);
                // A failed server call still lets the Google load go ahead, with an empty request
                // and no server content.
                runOnMainThread(() -> listener.onAdRequest(new AdManagerAdRequest.Builder().build(), null));
            }
        });
    }
}
