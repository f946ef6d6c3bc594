// Stand-in for the AppLovin SDK privacy settings (not served here): keeps the value, called members only.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {
    private static volatile Boolean doNotSell;

    private AppLovinPrivacySettings() {}

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; Log.i("AppLovin", "doNotSell " + value); }

    public static boolean isDoNotSell(Context context) { return Boolean.TRUE.equals(doNotSell); }
}
