/*
 * Holds three on/off flags parsed from a status JSON object, along with the object's text form.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONObject;

public class AdStatusInfo {
    private boolean adServerStatus;
    private boolean gamStatus;
    private boolean siteStatus;

    private String json;

    /**
     * Returns null for null input; optBoolean turns a missing or non-boolean key into false, so
     * {"h5_status":true} gives only siteStatus true.
     */
    public static AdStatusInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            AdStatusInfo adStatusInfo = new AdStatusInfo();
            adStatusInfo.gamStatus = json.optBoolean("gam_status");
            adStatusInfo.siteStatus = json.optBoolean("h5_status");
            adStatusInfo.adServerStatus = json.optBoolean("ad_server_status");
            adStatusInfo.json = json.toString();
            return adStatusInfo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // The gam_status flag is printed under the adManagerStatus label, matching
        // isAdManagerStatus.
        return "{" +
                "adManagerStatus=" + gamStatus +
                ", siteStatus=" + siteStatus +
                ", adServerStatus=" + adServerStatus +
                '}';
    }

    public boolean isAdServerStatus() {
        return adServerStatus;
    }

    public boolean isSiteStatus() {
        return siteStatus;
    }

    public boolean isAdManagerStatus() {
        return gamStatus;
    }
}
