/*
 * Runnable that calls one of two static EventService entry points for the service it holds, with
 * the entry picked by an integer mode fixed at construction.
 */
package org.tellevo.ads.core.internal;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final EventService service;

    public ActionRunnable(EventService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EventService service = this.service;
        switch (mode) {
            case 0:
                EventService.restoreQueueFor(service);
                break;
            // Every mode other than 0 lands here, so any nonzero value sends the next event.
            default:
                EventService.sendNextFor(service);
                break;
        }
    }
}
