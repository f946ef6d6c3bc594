/*
 * Process-wide singleton that keeps creative JSON strings under freshly generated ids until each
 * id's timeout elapses. saveId stores the JSON, derives a timeout from its expiry field, and
 * schedules a delayed main-thread call into onTimeout. removeId lets a caller take the JSON out
 * before that. When the timeout fires, a listener registered for the id is removed and called
 * once, and the pending entry is dropped whether or not it was already taken.
 */
package org.tellevo.ads.core.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.common.utils.StringUtils;

public class AdIdCache {

    private static final AdIdCache instance = new AdIdCache();
    private final Map pendingIds = new HashMap();
    private final HashMap timeouts = new HashMap();
    private final HashMap timeoutListeners = new HashMap();

    private AdIdCache() {
    }

    public static void handleTimeout(AdIdCache cache, String id) {
        cache.onTimeout(id);
    }

    public static AdIdCache getInstance() {
        return instance;
    }

    /**
     * saveId stores a value before reading it here, so the 30 000 ms default only applies to ids
     * that saveId never handled.
     */
    private long getTimeoutMillis(String id) {
        long timeoutMillis = 30000L;
        if (this.timeouts.containsKey(id)) {
            Long value = (Long) this.timeouts.get(id);
            if (value != null) {
                timeoutMillis = value;
            }
        }
        return timeoutMillis;
    }

    private void onTimeout(String id) {
        if (timeoutListeners.containsKey(id)) {
            // Removing before calling means a listener runs at most once per id.
            TimeoutListener listener = (TimeoutListener) timeoutListeners.remove(id);
            if (listener != null) {
                AdsLog.iTag("cache", "native id: %s, timeout listener was called", id);
                listener.onTimeout();
            }
        }
        this.pendingIds.remove(id);
    }

    public String saveId(String creativeJson) {
        // Blank input returns null and schedules nothing.
        if (StringUtils.isNotBlank(creativeJson)) {
            String id = "wgt_" + UUID.randomUUID().toString();
            this.pendingIds.put(id, creativeJson);
            AdsLog.iTag("cache", "native save id: " + id);
            // Must run before the delay is read on the next line, because getTimeoutMillis returns
            // the value stored here.
            this.storeTimeout(id, creativeJson);
            TaskManager.getInstance().runMainThreadDelayed(() -> handleTimeout(this, id), getTimeoutMillis(id));
            return id;
        }
        return null;
    }

    private void storeTimeout(String id, String json) {
        // 30 s when the JSON cannot be parsed, otherwise "expiry" seconds (0 when not positive)
        long expiry = 30000L;
        try {
            // Example: {"expiry":5} gives 5000 ms, while a missing or non-numeric expiry makes
            // optLong return 0, so the id is dropped on the next main-thread pass.
            long value = new JSONObject(json).optLong("expiry");
            expiry = 0L;
            if (value > 0L) {
                expiry = value * 1000L;
            }
        } catch (JSONException e) {
        }
        AdsLog.iTag("cache", "native id: %s, get timeoutTime: %d", id, expiry);
        this.timeouts.put(id, expiry);
    }

    public String removeId(String id) {
        // Returns null for an unknown or already expired id; a registered timeout listener is not
        // removed here and still fires later.
        return (String) this.pendingIds.remove(id);
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public void registerTimeoutListener(String id, TimeoutListener listener) {
        AdsLog.iTag("cache", "native id: %s, register timeout listener", id);
        this.timeoutListeners.put(id, listener);
    }
}
