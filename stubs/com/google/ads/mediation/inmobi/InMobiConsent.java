// Stand-in for the InMobi mediation adapter (not served here): passes the consent on to the InMobi stand-in.
package com.google.ads.mediation.inmobi;

import com.inmobi.sdk.InMobiSdk;
import org.json.JSONObject;

public final class InMobiConsent {
    private InMobiConsent() {}

    public static void updateGDPRConsent(JSONObject consent) { InMobiSdk.updateGDPRConsent(consent); }
}
