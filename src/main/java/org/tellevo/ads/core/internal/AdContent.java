/*
 * Read-only view over the data object of an AdResponse. The getters read fields from the wrapped
 * JSON on each call, and getPayload wraps the nested payload whose params become a map.
 */
package org.tellevo.ads.core.internal;

import java.util.HashMap;
import java.util.Map;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.utils.ConvertUtils;

import org.json.JSONObject;

/** The ad part of a server answer; its "targeting" object carries the key-values for the ad request. */
public class AdContent {
    private final JSONObject json;

    private AdContent(JSONObject json) {
        this.json = json;
    }

    /** Null for a null object. */
    public static AdContent parse(JSONObject json) {
        // The only way to build one, so json is never null in the getters.
        return json == null ? null : new AdContent(json);
    }

    public JSONObject getTargeting() {
        return json.optJSONObject("targeting");
    }

    public JSONObject getJson() {
        return json;
    }

    public String getId() {
        // Absent fields give null rather than an empty string.
        return json.optString("id", null);
    }

    public String getAdUnitId() {
        return json.optString("ad_unit_id", null);
    }

    public AdsFormat getFormat() {
        // A missing format reaches formatFromName as an empty string.
        return AdsFormat.formatFromName(json.optString("format"));
    }

    /** The ad itself: its "payload" object, whose "params" are the creative's fields. */
    public Payload getPayload() {
        // Builds a new wrapper on every call. A missing payload becomes an empty object, so
        // getParams then returns an empty map rather than failing.
        return new Payload(json.optJSONObject("payload"));
    }

    public static final class Payload {
        private final JSONObject json;

        Payload(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public Map<String, Object> getParams() {
            JSONObject params = json.optJSONObject("params");
            return params == null ? new HashMap<>() : ConvertUtils.jsonObjectToMap(params);
        }
    }
}
