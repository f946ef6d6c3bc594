/*
 * Declares the HTTP client that AdsSdk.initialize starts with the application context and hands to
 * the event service. Every call reports through a RequestListener rather than returning a value.
 */
package org.tellevo.ads.common.service;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.module.spi.IService;

/** The SDK's HTTP service: plain GETs, event posts and ad requests (POST body or GET query). */
public interface IRequestService extends IService {
    void initialize(Context context);

    void request(String host, RequestListener<String> listener);

    void event(String path, Map<String, Object> params, RequestListener<JSONObject> listener);

    void request(String host, String params, RequestListener<JSONObject> listener);

    void request(String host, Map<String, Object> params, RequestListener<JSONObject> listener);

    /**
     * Typed by what the call yields: raw text for the host-only request, parsed JSON for the
     * others.
     */
    interface RequestListener<T> {
        void onSuccess(T response);

        void onFailed(String error);
    }
}
