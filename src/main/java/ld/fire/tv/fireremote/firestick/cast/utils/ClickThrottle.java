/*
 * Keeps click-throttle state shared by every caller in the process: one static lastClickTime and
 * two fixed intervals, with operations reached through Companion.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

public final class ClickThrottle {
    private static final long DEFAULT_CLICK_INTERVAL = 500L;
    private static final long DEFAULT_CLICK_INTERVAL_SHOT = 200L;
    public static final ClickThrottleCompanion Companion = new ClickThrottleCompanion(null);
    static long lastClickTime;

    private ClickThrottle() {
    }
}
