// Stand-in for Firebase Remote Config (not served here): there is no backend, so the active
// config is the defaults the app sets (an XML defaults map or a Map); fetchAndActivate completes
// with false (nothing new activated) and no config update ever arrives.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static volatile FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            synchronized (FirebaseRemoteConfig.class) { if (instance == null) instance = new FirebaseRemoteConfig(); }
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) tag = parser.getName();
                else if (ev == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value")) value = parser.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    // An entry with a key but no value tag is kept as an empty string here; Remote
                    // Config's parser logs and skips it.
                    if (parser.getName().equals("entry") && key != null) defaults.put(key, value == null ? "" : value);
                    if (parser.getName().equals("entry")) { key = null; value = null; }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Adds to the defaults already held by either setDefaultsAsync; Remote Config replaces its
        // whole defaults set on each call and stores a byte[] value as its text.
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    /** Nothing was fetched, so there is nothing new to activate. */
    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    public String getString(String key) {
        String v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public boolean getBoolean(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        if (TRUE.matcher(v).matches()) return true;
        if (FALSE.matcher(v).matches()) return false;
        Log.w("FirebaseRemoteConfig", "Value \"" + v + "\" for key " + key + " is not a boolean.");
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public double getDouble(String key) {
        String v = defaults.get(key);
        try { return v == null ? DEFAULT_VALUE_FOR_DOUBLE : Double.parseDouble(v); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_DOUBLE; }
    }

    public long getLong(String key) {
        String v = defaults.get(key);
        try { return v == null ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(v); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_LONG; }
    }
}
