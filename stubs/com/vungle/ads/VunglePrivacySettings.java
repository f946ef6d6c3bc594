// Stand-in for the Vungle/Liftoff SDK privacy settings (not served here): keeps the values, called members only.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private static volatile Boolean gdprStatus;
    private static volatile String gdprMessageVersion;
    private static volatile Boolean ccpaStatus;

    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprStatus = optIn; gdprMessageVersion = consentMessageVersion;
        Log.i("Vungle", "GDPR " + optIn + " " + consentMessageVersion);
    }

    public static void setCCPAStatus(boolean optIn) { ccpaStatus = optIn; Log.i("Vungle", "CCPA " + optIn); }
}
