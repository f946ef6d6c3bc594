/*
 * Installed as an uncaught-exception handler, it records a crash event through EventService. It
 * then chains to whichever handler was the default when it was constructed.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.bean.AdsEvent;

/** Reports an uncaught exception as a crash event, then hands it to the handler that was there before. */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final EventService eventService;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    CrashHandler(EventService eventService) {
        this.eventService = eventService;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The event is added first because the chained handler may end the process.
        eventService.addEvent(AdsEvent.buildCrashEvent(String.valueOf(e)));
        if (previous != null) previous.uncaughtException(t, e);
    }
}
