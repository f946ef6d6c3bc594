/*
 * Wraps logcat for the SDK behind one switch, so every method writes only while logging is
 * enabled. d and e use the fixed tag, and the Tag variants take a caller's tag with the message
 * and its arguments in one array.
 */
package org.tellevo.ads.common.log;

import android.util.Log;

/** The SDK's log: messages go to logcat under "AdsSdk" or the given tag; the values after the message fill its %s. */
public final class AdsLog {
    private static final String TAG = "AdsSdk";
    /**
     * Volatile, so setLogEnabled from any thread takes effect for all later log calls.
     */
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
        // With no arguments the message is logged as is, so a lone % is not read as a format; a
        // null message prints "null".
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    /** parts[0] is the message, the rest fill its %s. */
    private static String formatParts(Object... parts) {
        if (parts == null || parts.length == 0) return "";
        // dTag("Net", "code %s", 404) gives rest [404] and logs "code 404".
        Object[] rest = new Object[parts.length - 1];
        System.arraycopy(parts, 1, rest, 0, rest.length);
        return format(String.valueOf(parts[0]), rest);
    }

    public static void d(String msg, Object... args) {
        if (logEnabled) Log.d(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        if (logEnabled) Log.e(TAG, format(msg, args));
    }

    public static void dTag(String tag, Object... msgAndArgs) {
        if (logEnabled) Log.d(tag, formatParts(msgAndArgs));
    }

    public static void iTag(String tag, Object... msgAndArgs) {
        if (logEnabled) Log.i(tag, formatParts(msgAndArgs));
    }

    public static void wTag(String tag, Object... msgAndArgs) {
        if (logEnabled) Log.w(tag, formatParts(msgAndArgs));
    }

    public static void eTag(String tag, Object... msgAndArgs) {
        if (logEnabled) Log.e(tag, formatParts(msgAndArgs));
    }
}
