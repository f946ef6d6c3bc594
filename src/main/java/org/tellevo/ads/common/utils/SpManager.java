/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Device ids are
 * written by the save methods, while the privacy keys are only read here. Each privacy key has a
 * contains check, so callers can tell a stored false from a key that was never written.
 */
package org.tellevo.ads.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's stored values: cached device ids and the privacy flags the app set. */
public final class SpManager {
    private static volatile SpManager instance;

    private final SharedPreferences sp;

    private SpManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("tellevo_ads_sdk", Context.MODE_PRIVATE);
    }

    public static SpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SpManager.class) {
                // Double-checked locking on the volatile field builds the manager once. Only the
                // first caller's context is used, and its application context is what is kept.
                if (instance == null) instance = new SpManager(context);
            }
        }
        return instance;
    }

    public String getUserAgent() {
        return sp.getString("user_agent", null);
    }

    public void saveUserAgent(String userAgent) {
        // apply updates the in-memory value at once and writes to disk in the background; passing
        // null removes the key, so getUserAgent returns null again.
        sp.edit().putString("user_agent", userAgent).apply();
    }

    public String getAndroidId() {
        return sp.getString("android_id", null);
    }

    public void saveAndroidId(String androidId) {
        sp.edit().putString("android_id", androidId).apply();
    }

    public boolean isPersonalizedAdSet() {
        return sp.contains("personalized_ad");
    }

    public boolean getPersonalizedAd() {
        // Defaults to true when never stored, unlike the privacy flags below, which default to
        // false.
        return sp.getBoolean("personalized_ad", true);
    }

    public boolean isPrivacyCCPASet() {
        return sp.contains("privacy_ccpa");
    }

    public boolean getPrivacyCCPA() {
        return sp.getBoolean("privacy_ccpa", false);
    }

    public boolean isPrivacyCOPPASet() {
        return sp.contains("privacy_coppa");
    }

    public boolean getPrivacyCOPPA() {
        return sp.getBoolean("privacy_coppa", false);
    }

    public boolean isPrivacyGDPRSet() {
        return sp.contains("privacy_gdpr");
    }

    public boolean getPrivacyGDPR() {
        return sp.getBoolean("privacy_gdpr", false);
    }
}
