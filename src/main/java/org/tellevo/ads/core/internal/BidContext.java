/*
 * Gathers what the enrichers write into root, device, imp and appInfo, and toJson merges them into
 * one request object. The enrichers must run before toJson, which reads every field at the moment
 * it is called.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A bid request being built: the enrichers fill its app, impression, device and top-level values. */
public class BidContext {
    private final AppInfo appInfo = new AppInfo();
    final JSONObject device = new JSONObject();
    final JSONObject root = new JSONObject();
    JSONObject imp;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public JSONObject toJson() throws JSONException {
        // Reparsing root gives a separate copy, so adding imp, app and device below never changes
        // root itself.
        JSONObject o = new JSONObject(root.toString());
        if (imp != null) o.put("imp", new org.json.JSONArray().put(imp));
        o.put("app", appInfo.toJson());
        if (device.length() > 0) o.put("device", device);
        return o;
    }
}
