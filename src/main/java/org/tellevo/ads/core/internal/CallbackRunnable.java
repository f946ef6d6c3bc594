/*
 * Runnable that calls one of two static EventSendListener entry points on the listener it holds,
 * choosing by an integer mode fixed at construction.
 */
package org.tellevo.ads.core.internal;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final EventService.EventSendListener listener;

    public CallbackRunnable(EventService.EventSendListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EventService.EventSendListener listener = this.listener;
        switch (mode) {
            case 0:
                EventService.EventSendListener.completeSentEventFor(listener);
                break;
            // Every mode other than 0 resets the listener and sends the next event.
            default:
                EventService.EventSendListener.resetAndSendNextFor(listener);
                break;
        }
    }
}
