/*
 * Adds a load-and-show status to AdChannel for full-screen ads. The status starts IDLE and becomes
 * LOADING on clearState. The load result then sets READY_TO_DISPLAY, TIMEOUT or IDLE, and destroy
 * ends at DESTROYED. Subclasses decide readiness and showing.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;
import android.content.Context;

import org.tellevo.ads.common.bean.AdsEventResponse;
import org.tellevo.ads.core.manager.AdStatus;

/**
 * A full-screen ad on one channel that can be loaded and then shown: an AdChannel with a show
 * step and a status (ready, expired, not ready).
 */
public abstract class AdDemand extends AdChannel {
    /**
     * Volatile so that a write on one thread is seen by reads on others; status and expired are
     * still written one after the other, not together.
     */
    private volatile AdStatus status = AdStatus.IDLE;
    private volatile boolean expired;

    public AdDemand(Context context, org.tellevo.ads.common.bean.AdsFormat format, String adUnitId) {
        super(context, format, adUnitId);
    }

    public abstract boolean isReady();

    public abstract void showAd(Activity activity);

    public String getAdUnitId() {
        return getUnitId();
    }

    public AdStatus getStatus() {
        return status;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Forgets an earlier outcome before a new load. */
    public void clearState() {
        status = AdStatus.LOADING;
        expired = false;
    }

    public void markExpired() {
        expired = true;
        status = AdStatus.IDLE;
        reportExpired();
    }

    public void markNotReady() {
        status = AdStatus.IDLE;
    }

    public void sendEvent(AdsEventResponse response) {
        // The status is set before reportChannelResponse runs. Every response other than LOADED
        // and TIMEOUT, such as a failure, returns the status to IDLE.
        if (response == AdsEventResponse.LOADED) status = AdStatus.READY_TO_DISPLAY;
        else if (response == AdsEventResponse.TIMEOUT) status = AdStatus.TIMEOUT;
        else status = AdStatus.IDLE;
        reportChannelResponse(response);
    }

    public void dispatchDisplayEvent(AdDisplayEvent event) {
        postEvent(event);
    }

    public void destroy() {
        status = AdStatus.DESTROYED;
        clearChannelListener();
    }
}
