// Stand-in for Unity Ads MetaData (not served here): entries are kept per category until commit, called members only.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> COMMITTED = new HashMap<>();
    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {}

    public boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        entries.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (COMMITTED) { COMMITTED.putAll(entries); }
        Log.i("UnityAds", "metadata " + entries);
    }
}
