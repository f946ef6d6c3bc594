// Stand-in for Firebase Analytics (not served here): events go to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) { if (instance == null) instance = new FirebaseAnalytics(); }
        }
        return instance;
    }

    /**
     * Logs any name; Firebase Analytics drops events whose names break its naming rules.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder(name);
        if (params != null) {
            sb.append(" {");
            for (String key : params.keySet()) sb.append(key).append("=").append(params.get(key)).append(", ");
            sb.append("}");
        }
        Log.i("FA", "Logging event: " + sb);
    }
}
