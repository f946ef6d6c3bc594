/*
 * Base for wrappers of loaded Google full-screen ads. It keeps the load time for the one-hour
 * expiry check and forwards display events to a ChannelListener on the main thread. It also
 * records events through IEventService.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;
import android.os.SystemClock;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsEvent;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IEventService;
import org.tellevo.ads.common.task.TaskManager;

/** A loaded Google full-screen ad, kept in AdCacheManager until shown or an hour old (Google's ads expire then). */
public abstract class GoogleAdWrapper extends LoadedAd {
    /**
     * This is 3,600,000 ms. isExpired measures it from loadedAt with elapsedRealtime, which keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000L;
    private final long loadedAt = SystemClock.elapsedRealtime();
    /**
     * The service is looked up once, at construction. If it is null then, trackEvent drops every
     * event.
     */
    private final IEventService eventService = ModuleManager.getInstance().getService(IEventService.class);
    private volatile ChannelListener listener;

    public GoogleAdWrapper(AdsChannel channel, AdsFormat format, String adUnitId) {
        super(channel, format, adUnitId);
    }

    public abstract Object getAd();

    public abstract void show(Activity activity);

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS;
    }

    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /** Passes a display event to the listener on the main thread. */
    protected void notifyDisplayEvent(AdDisplayEvent event) {
        // Reading the volatile field once means a destroy on another thread can't null it between
        // the check and the post. An event already posted still reaches that listener.
        ChannelListener l = listener;
        if (l != null) TaskManager.getInstance().runMainThread(() -> l.onDisplayEvent(event));
    }

    protected void trackEvent(AdsEvent event) {
        if (eventService != null) eventService.addEvent(event);
    }
}
