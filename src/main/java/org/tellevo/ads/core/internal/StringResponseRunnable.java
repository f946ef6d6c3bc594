/*
 * Runnable that passes a failure message string to one of two main-thread request callback types,
 * choosing by an integer mode fixed at construction; mode 0 pairs with the JSON callback, as in
 * JsonResponseRunnable.
 */
package org.tellevo.ads.core.internal;

import org.tellevo.ads.common.service.IRequestService;

public final class StringResponseRunnable implements Runnable {
    public final int mode;
    public final IRequestService.RequestListener listener;
    public final String response;

    public StringResponseRunnable(IRequestService.RequestListener listener, String response, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String response = this.response;
        IRequestService.RequestListener listener = this.listener;
        switch (mode) {
            case 0:
                RequestServiceImpl.MainThreadJsonCallback.notifyFailure(listener, response);
                break;
            // Every nonzero mode uses the GET callback's failure path.
            default:
                RequestServiceImpl.MainThreadGetCallback.notifyFailure(listener, response);
                break;
        }
    }
}
