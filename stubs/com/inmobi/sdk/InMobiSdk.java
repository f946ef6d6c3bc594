// Stand-in for the InMobi SDK (not served here): keeps the consent the app passes, called members only.
package com.inmobi.sdk;

import android.util.Log;
import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    private static volatile JSONObject gdprConsent;

    private InMobiSdk() {}

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
        Log.i("InMobiSdk", "GDPR consent " + consent);
    }

    public static JSONObject getGDPRConsent() { return gdprConsent; }
}
