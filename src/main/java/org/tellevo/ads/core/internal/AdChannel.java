/*
 * Base for one ad source behind an ad unit: subclasses load ads and name their channel, while the
 * base keeps the unit's context, format and ID and reports per-channel analytics. Display events
 * go to a single ChannelListener. postEvent hops to the main thread, and the private deliverEvent
 * reads the listener only when that runnable runs. Each report method builds an event from
 * getChannel, the format and the unit ID, and does nothing if no event service is registered.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsEventResponse;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.task.TaskManager;

public abstract class AdChannel {
    private final Context context;
    private final AdsFormat format;
    private final String adUnitId;
    private final IEventService eventService;

    private ChannelListener channelListener;

    public AdChannel(Context context, AdsFormat format, String adUnitId) {
        // Only the application context is kept, so the channel does not hold on to the context it
        // was given.
        this.context = context.getApplicationContext();
        this.format = format;
        this.adUnitId = adUnitId;
        this.eventService = ModuleManager.getInstance().getService(IEventService.class);
    }

    public abstract void load(AdLoadListener listener);

    public abstract AdsChannel getChannel();

    // Lets the main-thread runnable reach the private delivery method.
    public static void dispatchEvent(AdChannel channel, AdDisplayEvent event) {
        channel.deliverEvent(event);
    }

    public void setChannelListener(ChannelListener listener) {
        this.channelListener = listener;
    }

    public void postEvent(AdDisplayEvent event) {
        // The listener is looked up on the main thread when the runnable runs, so clearing it
        // before then drops the event.
        TaskManager.getInstance().runMainThread(() -> dispatchEvent(this, event));
    }

    public String getUnitId() {
        return adUnitId;
    }

    public ChannelListener getChannelListener() {
        return channelListener;
    }

    public AdsFormat getFormat() {
        return format;
    }

    public Context getContext() {
        return context;
    }

    public void reportClick() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdClickEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    public void reportDisplay() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdDisplayEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    public void reportDisplayFailure() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdDisplayFailureEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    public void reportExpired() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdExpiredEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    public void reportImpression() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdImpressionEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    public void reportChannelRequest() {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdChannelRequestEvent(getChannel(), getFormat(), getUnitId())
            );
        }
    }

    /**
     * After this, posted and directly dispatched events are discarded by deliverEvent.
     */
    public void clearChannelListener() {
        this.channelListener = null;
    }

    private void deliverEvent(AdDisplayEvent event) {
        ChannelListener listener = channelListener;
        if (listener != null) {
            listener.onDisplayEvent(event);
        }
    }


    /**
     * Unlike the other report methods, this one carries the outcome of the channel's request.
     */
    public void reportChannelResponse(AdsEventResponse response) {
        if (eventService != null) {
            eventService.addEvent(
                    AdsEvent.buildAdChannelResponseEvent(
                            getChannel(), getFormat(), getUnitId(),
                            response
                    )
            );
        }
    }
}
