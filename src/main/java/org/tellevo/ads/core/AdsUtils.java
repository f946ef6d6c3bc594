/*
 * Static helpers used across the SDK: argument checks that return their input so they can wrap an
 * assignment, stack trace text, and a manifest meta-data lookup.
 */
package org.tellevo.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Argument checks, crash text and manifest meta-data for the SDK. */
public final class AdsUtils {
    private AdsUtils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static String checkNotEmpty(String value, String message) {
        // TextUtils.isEmpty rejects null and "" but accepts whitespace such as " ".
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
        return value;
    }

    /** The throwable with its stack trace, as text. */
    public static String getCrashInfo(Throwable e) {
        StringWriter sw = new StringWriter();
        // printStackTrace also writes each cause and suppressed exception, so the text holds the
        // whole chain.
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /** A string meta-data value of the app's manifest, or null. */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            // Non-string meta-data is converted with String.valueOf, so an integer entry 5 comes
            // back as "5" and a boolean as "true"; a missing key or package gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
