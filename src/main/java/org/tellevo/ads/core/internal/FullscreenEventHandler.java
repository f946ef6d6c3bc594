/*
 * Loads one fullscreen ad unit from several demand sources at once and shows the best loaded one.
 * The constructor asks IConfigService which sources to use. startRequests loads each source on a
 * request thread: the first success is reported to the listener, every loaded source is collected
 * in sortedDemands, and no fill is reported once all sources have failed and none loaded. show
 * orders the loaded sources by channel priority and tries them in turn; the chosen source sends
 * its display events back through onDisplayEvent to the listener. destroy releases the activity
 * reference and every source.
 */
package org.tellevo.ads.core.internal;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.service.IConfigService;
import org.tellevo.ads.common.task.TaskManager;

public class FullscreenEventHandler implements ChannelListener {

    private static final String TAG = "FullscreenEventHandler";

    private final AdsFormat format;
    private final String adUnitId;
    private final FullscreenAdListener listener;
    /**
     * Every source created for this unit, whether or not it loads; its size is the failure
     * threshold.
     */
    private final List demands = new ArrayList();
    /**
     * Sources that loaded, kept in completion order until show sorts them.
     */
    private final List sortedDemands = new ArrayList();
    private int failureCount = 0;
    private WeakReference activityRef;
    
    /**
     * True only when an Activity is still referenced and it is both destroyed and finishing. With
     * no Activity context it stays false, so callbacks always reach the listener.
     */
    private boolean isActivityGone() {
        return activityRef != null && activityRef.get() != null && ((Activity) activityRef.get()).isDestroyed() && ((Activity) activityRef.get()).isFinishing();
    }

    public FullscreenEventHandler(Context context, AdsFormat adsFormat, String unitId, FullscreenAdListener fullscreenAdListener) {
        if (context instanceof Activity) {
            activityRef = new WeakReference((Activity) context);
        }
        this.adUnitId = unitId;
        this.format = adsFormat;
        this.listener = fullscreenAdListener;
        addDemands(context);
    }

    private void addDemands(Context context) {
        IConfigService configService = ModuleManager.getInstance().getService(IConfigService.class);
        // Without a config service no source is added, and startRequests then reports no fill at
        // once.
        if (configService != null && configService.shouldRequestSite(format, adUnitId)) {
            AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) add site demand...", format, adUnitId);
            demands.add(new FullscreenSiteWrapper(context, format, adUnitId));
        }

        if (configService != null && configService.shouldRequestGoogle(adUnitId)) {
            AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) add google demand...", format, adUnitId);
            demands.add(new FullscreenGoogleWrapper(context, format, adUnitId));
        }
    }

    private void bindDemandCallbacks(final AdDemand demand) {
        demand.load(new AdLoadListener<LoadedAd>() {
            @Override
            public void onAdLoaded(LoadedAd ad) {
                // Only the first load reaches the listener; later loads are just kept for show. If
                // the activity is gone, the early return also skips the add, so that source is
                // never shown.
                if (sortedDemands.isEmpty()) {
                    if (isActivityGone()) {
                        AdsLog.wTag(TAG, "Skipping call ads listener, because activity is destroy.");
                        return;
                    }

                    AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoaded)", format, adUnitId);
                    listener.onAdLoaded(ad);
                }
                sortedDemands.add(demand);
            }

            @Override
            public void onAdLoadFailed(AdsError error) {
                if (isActivityGone()) {
                    AdsLog.wTag(TAG, "Skipping call ads listener, because activity is destroy.");
                    return;
                }

                // A failure is not counted when the activity is gone. With two sources, one
                // failure gives a count of 1, not 2, so nothing is reported; a second failure
                // reports no fill only if neither source loaded.
                failureCount++;
                if (failureCount == demands.size() && sortedDemands.isEmpty()) {
                    AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, action=onAdLoadFailed)", format, adUnitId);
                    listener.onAdLoadFailed(AdsError.createAdNotFillError());
                }
            }
        });
    }

    public void startRequests() {
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) start request...", format, adUnitId);
        if (demands.isEmpty()) {
            listener.onAdLoadFailed(AdsError.createAdNotFillError());
            return;
        }

        for (Iterator it = demands.iterator(); it.hasNext(); ) {
            AdDemand demand = (AdDemand) it.next();
            // Each source starts its load in its own request thread task.
            TaskManager.getInstance().runRequestThread(() -> startDemand(demand));
        }
    }

    private void startDemand(AdDemand demand) {
        bindDemandCallbacks(demand);
    }

    public void show(Activity activity) {
        if (sortedDemands.isEmpty()) {
            AdDisplayEvent failedEvent = AdDisplayEvent.DISPLAY_FAILED;
            failedEvent.setError(AdsError.createAdNotReadyError());
            onDisplayEvent(failedEvent);
            return;
        }

        // Sorting in place puts higher channel priority first. With priorities 5 and 2,
        // comparePriority gives Integer.compare(2, 5) = -1, so the priority-5 source leads.
        Collections.sort((List<AdDemand>) sortedDemands, (first, second) -> comparePriority(first, second));
        tryShowFrom(activity, 0);
    }

    private static int comparePriority(AdDemand demand1, AdDemand demand2) {
        return Integer.compare(demand2.getChannel().getPriority(), demand1.getChannel().getPriority());
    }

    private void tryShowFrom(Activity activity, int index) {
        // Reached when every loaded source was not ready or threw while showing; the failure is
        // then reported as expired.
        if (index >= sortedDemands.size()) {
            AdDisplayEvent failedEvent = AdDisplayEvent.DISPLAY_FAILED;
            failedEvent.setError(AdsError.createAdExpiredError());
            onDisplayEvent(failedEvent);
            return;
        }

        AdDemand demand = (AdDemand) sortedDemands.get(index);
        if (demand.isReady()) {
            try {
                if (demand.getChannel() == AdsChannel.SITE) {
                    // Site sources register this handler under the unit id before showing.
                    SiteAdRegistry.register(adUnitId, this);
                }

                AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s, source=%s)", format, adUnitId, demand.getChannel());
                // Pointing the source at this handler routes its display events to onDisplayEvent.
                demand.setChannelListener(this);
                demand.showAd(activity);
            } catch (Exception e) {
                // A source that throws is skipped the same way as one that is not ready.
                tryShowFrom(activity, index + 1);
            }
        } else {
            tryShowFrom(activity, index + 1);
        }
    }

    @Override
    public void onDisplayEvent(AdDisplayEvent displayEvent) {
        // Each listed event maps to one listener call; any other value makes no call.
        switch (displayEvent) {
            case DISPLAY_FAILED:
                listener.onAdDisplayFailed(displayEvent.getError());
                break;
            case REWARD_EARNED:
                listener.onAdUserRewarded();
                break;
            case DISPLAYED:
                listener.onAdDisplayed();
                break;
            case IMPRESSION:
                listener.onAdImpression();
                break;
            case CLICK:
                listener.onAdClicked();
                break;
            case HIDDEN:
                listener.onAdHidden();
                break;
        }
    }

    public void destroy() {
        AdsLog.iTag(TAG, "Ad(format=%s, adUnitId=%s) start destroy...", format, adUnitId);
        // After this, isActivityGone returns false. Every source is destroyed, including those
        // that never loaded.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        for (AdDemand demand : (List<AdDemand>) demands) {
            demand.destroy();
        }
    }
}
