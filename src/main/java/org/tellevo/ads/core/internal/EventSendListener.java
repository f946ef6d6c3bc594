/*
 * Receives the outcome of one event upload started by EventService. Success hands completion back
 * through the event task, so the head event is dropped and the next one sent. Failure waits three
 * seconds, clears the sending flag and sends again, so the same head event is retried.
 */
package org.tellevo.ads.core.internal;

import org.json.JSONObject;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;

class EventSendListener implements IRequestService.RequestListener {

    final EventService eventService;

    public EventSendListener(EventService service) {
        this.eventService = service;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to JSONObject, but its contents are never read.
        handleSuccess((JSONObject) result);
    }

    public void handleSuccess(JSONObject result) {
        AdsLog.iTag(EventService.TAG, "event send success!");
        final EventService service = this.eventService;
        TaskManager.getInstance().runEventTask(new Runnable() {
            @Override
            public void run() {
                service.completeSentEvent();
            }
        });
    }

    @Override
    public void onFailed(String errorMsg) {
        AdsLog.iTag(EventService.TAG, "event send failed: %s", errorMsg);
        TaskManager.getInstance().runEventScheduleTask(new Runnable() {
            @Override
            public void run() {
                resetAndSendNext();
            }
        }, 3 * 1000);
    }

    private void resetAndSendNext() {
        // The flag must be cleared first: otherwise sendNextEvent sees sending already true and
        // stops without sending.
        this.eventService.sending.set(false);
        this.eventService.sendEvent();
    }
}
