/*
 * Holds the bid request's app fields and writes them as JSON. putOpt drops null fields, so unset
 * ones are left out, and "ext" appears only when extraParams has entries.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** The "app" object of a bid request. */
public class AppInfo {
    public String appId;
    public String appName;
    public String appVersion;
    public String appPackageName;
    /**
     * The field is final and reached through its getter, so callers fill the map in place rather
     * than replacing it.
     */
    private final ExtraParams extraParams = new ExtraParams();

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.putOpt("id", appId);
        o.putOpt("name", appName);
        o.putOpt("ver", appVersion);
        o.putOpt("bundle", appPackageName);
        if (!extraParams.isEmpty()) o.put("ext", new JSONObject(extraParams));
        return o;
    }
}
