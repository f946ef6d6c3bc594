package org.tellevo.ads.core.internal;

import org.json.JSONObject;

/** The ad part of a server answer; its "targeting" object carries the key-values for the ad request. */
public class AdContent {
    private final JSONObject json;

    private AdContent(JSONObject json) {
        this.json = json;
    }

    /** Null for a null object. */
    public static AdContent parse(JSONObject json) {
        return json == null ? null : new AdContent(json);
    }

    public JSONObject getTargeting() {
        return json.optJSONObject("targeting");
    }
}
