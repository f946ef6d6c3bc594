/*
 * Manages one full-screen ad unit. Each doLoad replaces the FullscreenEventHandler, which makes
 * the requests and calls this class back as its FullscreenAdListener. Those callbacks set the
 * unit's status and pass each event on to the base class's notify methods. showAd works only while
 * the unit is ready, and hiding the ad or failing to show it sends the status back to IDLE.
 */
package org.tellevo.ads.core.manager.fullscreen;

import android.app.Activity;
import android.content.Context;

import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.core.internal.AbstractAd;
import org.tellevo.ads.core.internal.FullscreenAdListener;
import org.tellevo.ads.core.internal.FullscreenEventHandler;
import org.tellevo.ads.core.internal.LoadedAd;
import org.tellevo.ads.core.manager.AdStatus;

/** One full-screen ad unit (interstitial, app open, rewarded): its demands load through FullscreenEventHandler. */
public final class FullscreenAdsManager extends AbstractAd implements FullscreenAdListener {
    private final Context context;
    private FullscreenEventHandler handler;

    public FullscreenAdsManager(Context context, AdsFormat format, String adUnitId) {
        super(context, format, adUnitId);
        this.context = context;
    }

    @Override
    public void doLoad() {
        // Destroying the old handler first means only the newest one's callbacks reach this unit.
        if (handler != null) handler.destroy();
        handler = new FullscreenEventHandler(context, format, adUnitId, this);
        handler.startRequests();
    }

    public void showAd(Activity activity) {
        // Showing before a load, or after destroy, only reports not ready; the status is left
        // unchanged.
        if (handler == null || !isAdReady()) {
            notifyAdDisplayFailed(AdsError.createAdNotReadyError());
            return;
        }
        // The status becomes SHOWING before show is called, so callbacks that arrive during the
        // show find the unit already showing.
        setStatus(AdStatus.SHOWING);
        handler.show(activity);
    }

    @Override
    public void destroy() {
        if (handler != null) handler.destroy();
        handler = null;
        super.destroy();
    }

    @Override
    public void onAdLoaded(LoadedAd ad) {
        setStatus(AdStatus.READY_TO_DISPLAY);
        notifyAdLoaded();
    }

    @Override
    public void onAdLoadFailed(AdsError error) {
        setStatus(AdStatus.IDLE);
        notifyAdLoadFailed(error);
    }

    @Override
    public void onAdDisplayed() {
        notifyAdDisplayed();
    }

    @Override
    public void onAdDisplayFailed(AdsError error) {
        setStatus(AdStatus.IDLE);
        notifyAdDisplayFailed(error);
    }

    @Override
    public void onAdImpression() {
        notifyAdImpression();
    }

    @Override
    public void onAdClicked() {
        notifyAdClicked();
    }

    @Override
    public void onAdHidden() {
        // A hidden ad cannot be shown again, so the unit goes back to IDLE and needs a new load.
        setStatus(AdStatus.IDLE);
        notifyAdHidden();
    }

    @Override
    public void onAdUserRewarded() {
        notifyAdUserRewarded();
    }
}
