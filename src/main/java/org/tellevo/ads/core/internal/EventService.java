/*
 * Keeps a cached first-in-first-out queue of AdsEvent objects and uploads them one at a time.
 * addEvent and sendEvent post their work through TaskManager's event task. enqueueEvent stamps
 * app, device and bid fields on the event, appends it, rewrites the cache and starts sending.
 * sendNextEvent sends only the head and sets the sending flag; EventSendListener then calls
 * completeSentEvent to drop the head and go on, or on failure clears the flag and retries.
 * initialize must run first to supply the services, restore the cached queue and install a
 * CrashHandler as the default uncaught exception handler.
 */
package org.tellevo.ads.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsEventType;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.ICacheService;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.task.TaskManager;

public class EventService implements IEventService {

    static final String TAG = "EventService";

    /**
     * Raw list, created lazily by getQueue and replaced wholesale when the cache is loaded.
     */
    private List events;
    private IDeviceInfoService deviceInfoService;
    private IConfigService configService;
    private ICacheService cacheService;
    private IRequestService requestService;
    private final AtomicBoolean paused = new AtomicBoolean();
    /**
     * Package-visible so EventSendListener can clear it; it stays true while one upload is in
     * flight.
     */
    final AtomicBoolean sending = new AtomicBoolean();

    private List getQueue() {
        if (events == null) {
            events = new ArrayList();
        }
        return events;
    }

    //restore all pending events into queue and send.
    private void restoreQueue() {
        // Clears any leftover sending flag so that restored events are not blocked.
        sending.set(false);
        loadQueueFromCache();
    }

    private void loadQueueFromCache() {
        // Reads and writes use the same two cache identifiers. A failed read or a null result
        // falls back to an empty list, and sending starts only when something was restored.
        try {
            if (cacheService != null) {
                events = cacheService.readObject("WgtAdsEventQueue",
                        "AdsEventQueue", List.class);
            }
        } catch (Exception e) {
            AdsLog.iTag(TAG, "failed to read %s file (%s)", "AdsEventQueue", e.getMessage());
            events = null;
        }

        if (events != null) {
            AdsLog.iTag(TAG, "read %d events", events.size());
        } else {
            events = new ArrayList();
        }

        if (!events.isEmpty()) {
            sendEvent();
        }
    }

    private void enqueueEvent(AdsEvent event) {
        fillEventInfo(event);
        getQueue().add(event);
        AdsLog.iTag(TAG, "added event %d (%s)", getQueue().size(), event);
        // The whole queue is written before sending, so the cache holds the new event even while
        // its upload is pending.
        saveQueue();
        sendEvent();
    }

    private void fillEventInfo(AdsEvent event) {
        if (configService != null) {
            event.setAppId(configService.getAppId());
            event.setSdkVersion(configService.getSdkVersion());

            AdsFormat format = event.getAdFormat();
            // Price and currency are added only for events that have an ad format and are not
            // CRASH events. An unparsable unit info string leaves them unset.
            if (format != null && event.getEventFormat() != AdsEventType.CRASH) {
                String infoJson = configService.getAdUnitInfo(format, event.getAdUnitId());
                try {
                    BidInfo bidInfo = BidInfo.fromCachedJson(new JSONObject(infoJson));
                    if (bidInfo != null) {
                        event.setAdPrice(bidInfo.getPrice());
                        event.setAdCurrency(bidInfo.getCurrency());
                    }
                } catch (JSONException e) {
                }
            }
        }

        if (deviceInfoService != null) {
            event.setAppVersion(deviceInfoService.getAppVersion());
            event.setDeviceId(deviceInfoService.getDeviceId());
            event.setGoogleAdId(deviceInfoService.getGoogleAdId());
            event.setAppBundle(deviceInfoService.getAppPackageName());
            event.setDeviceBrand(deviceInfoService.getDeviceBrand());
            event.setDeviceManufacturer(deviceInfoService.getDeviceManufacturer());
            event.setDeviceModel(deviceInfoService.getDeviceModel());
            event.setOsName(deviceInfoService.getOsName());
            event.setOsVersion(deviceInfoService.getOsVersion());
        }
    }

    private void saveQueue() {
        // Rewrites the full list on every change; with no cache service only the log line runs.
        if (cacheService != null) {
            cacheService.writeObject("WgtAdsEventQueue",
                    "AdsEventQueue", getQueue());
        }
        AdsLog.iTag(TAG, "write %d events", getQueue().size());
    }

    @Override
    public void sendEvent() {
        // With the debugger enabled nothing is scheduled, so queued events stay until a later
        // call.
        if (configService != null && configService.isDebuggerEnabled()) {
            return;
        }

        TaskManager.getInstance().runEventTask(() -> sendNextEvent());
    }

    private void sendNextEvent() {
        if (requestService == null) {
            return;
        }

        if (getQueue().isEmpty()) {
            return;
        }

        if (paused.get()) {
            AdsLog.iTag(TAG, "is paused!");
            return;
        }

        // getAndSet checks and claims the flag in one atomic step, so at most one upload is
        // started, and the head is not removed here. For a queue [A, B], A is sent and sending
        // becomes true; a second call only logs, and B follows after A succeeds.
        if (sending.getAndSet(true)) {
            AdsLog.iTag(TAG, "is already sending!");
            return;
        }

        AdsEvent event = (AdsEvent) getQueue().get(0);
        requestService.event("brinerix/trace/app/h5", event.build(), new EventSendListener(this));
    }

    void completeSentEvent() {
        if (getQueue().isEmpty()) {
            return;
        }

        // The head is the event just sent, since this is the only place entries are removed. The
        // flag is cleared only after the save, so the next send works on the updated queue.
        getQueue().remove(0);
        saveQueue();

        sending.set(false);

        sendNextEvent();
    }

    @Override
    public void addEvent(@NonNull AdsEvent event) {
        // While the debugger is enabled, events are dropped rather than queued.
        if (configService != null && configService.isDebuggerEnabled()) {
            return;
        }
        TaskManager.getInstance().runEventTask(() -> enqueueEvent(event));
    }

    @Override
    public void initialize(@Nullable ICacheService cacheService, @Nullable IDeviceInfoService deviceService,
                           @Nullable IRequestService requestService, @Nullable IConfigService configService) {
        this.cacheService = cacheService;
        this.deviceInfoService = deviceService;
        this.requestService = requestService;
        this.configService = configService;

        // Any service may be null, and each later step skips the parts whose service is missing.
        // With no request service, nothing is ever sent.
        TaskManager.getInstance().runEventTask(() -> restoreQueue());

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    @Override
    public void pause() {
        paused.set(true);
    }

    @Override
    public void resume() {
        // Only clears the flag; queued events go out on the next sendEvent or addEvent.
        paused.set(false);
    }

    @Override
    public void destroy() {
        // Only logs; the queue and its cache stay in place.
        AdsLog.iTag(TAG, "release");
    }
}
