/*
 * Delivers each result of a JSON HTTP callback to a request listener on the main thread. Both
 * onError and onSuccess wrap the listener call in a Runnable that is handed to
 * TaskManager.runMainThread. NetworkRequestService creates one of these for each call to its GET
 * request overload that takes a parameter map and a JSON listener.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONObject;
import org.tellevo.ads.common.network.JsonCallback;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;

class MainThreadGetCallback extends JsonCallback {
    final NetworkRequestService networkService;
    final IRequestService.RequestListener listener;

    public MainThreadGetCallback(NetworkRequestService networkService, IRequestService.RequestListener listener) {
        this.networkService = networkService;
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        TaskManager.getInstance().runMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(error);
            }
        });
    }

    @Override
    public void onSuccess(JSONObject response) {
        TaskManager.getInstance().runMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(response);
            }
        });
    }
}
