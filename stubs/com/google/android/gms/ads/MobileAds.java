// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static volatile InitializationStatus status;

    private MobileAds() {}

    public static void initialize(Context context) { initialize(context, null); }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is unused here, while the library needs it to start the SDK.
        StandInAds.post(() -> {
            if (status == null) status = readyStatus();
            if (listener != null) listener.onInitializationComplete(status);
        });
    }

    /** Before initialization completes the adapter reads NOT_READY. */
    public static InitializationStatus getInitializationStatus() {
        InitializationStatus s = status;
        if (s != null) return s;
        return statusOf(AdapterStatus.State.NOT_READY, "Initialization has not completed.");
    }

    /**
     * Null is stored here, unlike the library, which rejects a null configuration with an
     * IllegalArgumentException.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    /** The stand-in has no inspector UI: the listener hears that it closed, with no error. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        StandInAds.post(() -> listener.onAdInspectorClosed(null));
    }

    private static InitializationStatus readyStatus() { return statusOf(AdapterStatus.State.READY, "Stand-in adapter ready."); }

    private static InitializationStatus statusOf(AdapterStatus.State state, String description) {
        AdapterStatus adapter = new AdapterStatus() {
            @Override public State getInitializationState() { return state; }
            @Override public String getDescription() { return description; }
            @Override public int getLatency() { return 0; }
        };
        Map<String, AdapterStatus> map = Collections.singletonMap(StandInAds.ADAPTER, adapter);
        return () -> map;
    }
}
