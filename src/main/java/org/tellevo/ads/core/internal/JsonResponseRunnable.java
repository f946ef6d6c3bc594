/*
 * Runnable that passes a JSON response to the success callback of one of two main-thread request
 * callback types, choosing by an integer mode fixed at construction; StringResponseRunnable
 * carries the matching failure path.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONObject;
import org.tellevo.ads.common.service.IRequestService;

public final class JsonResponseRunnable implements Runnable {
    public final int mode;
    public final IRequestService.RequestListener listener;
    public final JSONObject response;

    public JsonResponseRunnable(IRequestService.RequestListener listener, JSONObject response, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        JSONObject response = this.response;
        IRequestService.RequestListener listener = this.listener;
        switch (mode) {
            case 0:
                RequestServiceImpl.MainThreadJsonCallback.notifySuccess(listener, response);
                break;
            // Every nonzero mode uses the GET callback's success path.
            default:
                RequestServiceImpl.MainThreadGetCallback.notifySuccess(listener, response);
                break;
        }
    }
}
