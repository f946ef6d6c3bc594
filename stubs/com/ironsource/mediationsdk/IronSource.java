// Stand-in for the IronSource SDK (not served here): keeps consent/metadata and the resumed activity, called members only.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IronSource {
    private static final Map<String, String> META_DATA = new ConcurrentHashMap<>();
    private static volatile Boolean consent;
    private static volatile Activity resumed;

    private IronSource() {}

    /**
     * Only stored and logged here; the IronSource SDK applies this consent to its ad traffic.
     */
    public static void setConsent(boolean given) { consent = given; Log.i("IronSource", "consent " + given); }

    public static void setMetaData(String key, String value) { META_DATA.put(key, value); Log.i("IronSource", "metaData " + key + "=" + value); }

    public static void onResume(Activity activity) { resumed = activity; }

    public static void onPause(Activity activity) { if (resumed == activity) resumed = null; }
}
