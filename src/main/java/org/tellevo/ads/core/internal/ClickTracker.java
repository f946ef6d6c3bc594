/*
 * Starts click tracking for one id through TrackingService. Each call to start builds a fresh
 * tracker holding the application context and the id, then asks TrackingService to track it with a
 * completion listener; runCompletion lets that completion reach the tracker, which only logs it.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import org.tellevo.ads.common.log.AdsLog;

/**
 * Click tracker
 */
public class ClickTracker {

    private boolean tracking = false;
    private final Context appContext;
    private final String trackingId;

    private ClickTracker(Context context, String id) {
        // Keeping the application context rather than the caller's one avoids holding an Activity
        // for as long as tracking lasts.
        this.appContext = context.getApplicationContext();
        this.trackingId = id;
    }


    public static void runCompletion(ClickTracker tracker) {
        tracker.onTrackingCompleted();
    }

    public static void start(Context context, String id) {
        ClickTracker tracker = new ClickTracker(context, id);
        tracker.startTracking();
    }

    /**
     * Synchronized with the flag so that a single tracker instance calls track at most once;
     * separate start calls create separate instances and each tracks.
     */
    private synchronized void startTracking() {
        if (this.tracking) {
            return;
        }
        AdsLog.iTag("ClickTracker", "start tracking...");
        TrackingService.getInstance().track(this.appContext, this.trackingId,
                (CompletionListener) new androidx.constraintlayout.core.state.a_2(this, 0));
        this.tracking = true;
    }

    private void onTrackingCompleted() {
        AdsLog.iTag("ClickTracker", "tracker %s was completed!", this.trackingId);
    }

    public interface CompletionListener {
        void onCompleted();
    }
}
