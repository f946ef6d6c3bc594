package org.tellevo.ads.common.log;

import android.util.Log;

/** The SDK's log: messages go to logcat under "AdsSdk" or the given tag; args fill %s in the message. */
public final class AdsLog {
    private static final String TAG = "AdsSdk";
    private static volatile boolean logEnabled = true;

    private AdsLog() {
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    public static void d(String msg, Object... args) {
        if (logEnabled) Log.d(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        if (logEnabled) Log.e(TAG, format(msg, args));
    }

    public static void dTag(String tag, String msg, Object... args) {
        if (logEnabled) Log.d(tag, format(msg, args));
    }

    public static void iTag(String tag, String msg, Object... args) {
        if (logEnabled) Log.i(tag, format(msg, args));
    }

    public static void wTag(String tag, String msg, Object... args) {
        if (logEnabled) Log.w(tag, format(msg, args));
    }

    public static void eTag(String tag, String msg, Object... args) {
        if (logEnabled) Log.e(tag, format(msg, args));
    }
}
