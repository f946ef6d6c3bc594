/*
 * Forwards FullscreenAdsManager events for one AppOpenAdImpl to the app. Load results go to the
 * stored load callback, and display and interaction events go to the stored listener. Each handler
 * logs the event with the current target and does nothing more if that target is null. The
 * callback is cleared after a load result and the listener after onAdHidden, so each registration
 * serves one load or one showing.
 */
package com.brinerix.sdk.internal;

import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.listener.AdsAdapterListener;

public final class AppOpenAdListener extends AdsAdapterListener {
    final AppOpenAdImpl appOpenAd;
    /**
     * Used only in log lines. The manager's own unit id is not read here.
     */
    final String adUnitId;

    public AppOpenAdListener(AppOpenAdImpl appOpenAd, String adUnitId) {
        this.appOpenAd = appOpenAd;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdImpression() {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdImpression", AppOpenAdImpl.getListener(appOpenAd));
        // Impressions and clicks leave the listener in place, because more events for the same
        // showing can follow.
        if (AppOpenAdImpl.getListener(appOpenAd) != null) {
            AppOpenAdImpl.getListener(appOpenAd).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdClicked", AppOpenAdImpl.getListener(appOpenAd));
        if (AppOpenAdImpl.getListener(appOpenAd) != null) {
            AppOpenAdImpl.getListener(appOpenAd).onAdClicked();
        }
    }

    @Override
    public void onAdLoaded() {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, callback=%s)",
                adUnitId, "onAdLoaded", AppOpenAdImpl.getLoadCallback(appOpenAd));
        if (AppOpenAdImpl.getLoadCallback(appOpenAd) != null) {
            // The ad handed to the app is the AppOpenAdImpl itself, so the app can set a listener
            // on it and call show.
            AppOpenAdImpl.getLoadCallback(appOpenAd).onAdLoaded(appOpenAd);
            // Cleared after the call, so a second load event for the same request is logged but
            // not forwarded.
            AppOpenAdImpl.setLoadCallback(appOpenAd, null);
        }
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, error=%s, callback=%s)",
                adUnitId, "onAdLoadFailed", error, AppOpenAdImpl.getLoadCallback(appOpenAd));
        if (AppOpenAdImpl.getLoadCallback(appOpenAd) != null) {
            AppOpenAdImpl.getLoadCallback(appOpenAd).onAdLoadFailed(error);
            AppOpenAdImpl.setLoadCallback(appOpenAd, null);
        }
    }

    @Override
    public void onAdDisplayed() {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayed", AppOpenAdImpl.getListener(appOpenAd));
        if (AppOpenAdImpl.getListener(appOpenAd) != null) {
            AppOpenAdImpl.getListener(appOpenAd).onAdDisplayed();
        }
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdDisplayFailed", AppOpenAdImpl.getListener(appOpenAd));
        if (AppOpenAdImpl.getListener(appOpenAd) != null) {
            // A display failure keeps the listener, so a later show on the same ad still reports
            // to it.
            AppOpenAdImpl.getListener(appOpenAd).onAdDisplayFailed(error);
        }
    }

    @Override
    public void onAdHidden() {
        AdsLog.dTag("BeesAppOpenAd", "Ad(adUnitId=%s, action=%s, listener=%s)",
                adUnitId, "onAdHidden", AppOpenAdImpl.getListener(appOpenAd));
        if (AppOpenAdImpl.getListener(appOpenAd) != null) {
            AppOpenAdImpl.getListener(appOpenAd).onAdHidden();
            // Hiding ends the showing. The listener is told first and then dropped, so the app
            // must set it again before the next show.
            AppOpenAdImpl.assignListener(appOpenAd, null);
        }
    }
}
