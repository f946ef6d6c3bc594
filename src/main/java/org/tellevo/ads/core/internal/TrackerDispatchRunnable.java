/*
 * Runnable that drives a ViewVisibilityTracker: mode 0 notifies its listeners and every other mode
 * runs a visibility check.
 */
package org.tellevo.ads.core.internal;

public final class TrackerDispatchRunnable implements Runnable {
    public final int mode;
    public final ViewVisibilityTracker tracker;

    public TrackerDispatchRunnable(ViewVisibilityTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ViewVisibilityTracker tracker = this.tracker;
        switch (mode) {
            case 0:
                ViewVisibilityTracker.runNotifyListeners(tracker);
                break;
            default:
                ViewVisibilityTracker.runCheckVisibility(tracker);
                break;
        }
    }
}
