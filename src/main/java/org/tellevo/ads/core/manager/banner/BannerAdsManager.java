/*
 * Manages one banner ad unit. doLoad asks BannerAdLoader on the main thread for a Google banner of
 * the given size. On success it swaps in the new view, marks the unit ready, passes the view to
 * the host's listener and then reports loaded and displayed together. A failure returns the unit
 * to IDLE. pause, resume and destroy act only on a view that is an AdView.
 */
package org.tellevo.ads.core.manager.banner;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.internal.AbstractAd;
import org.tellevo.ads.core.internal.AdLoadCallback;
import org.tellevo.ads.core.internal.AdResult;
import org.tellevo.ads.core.loader.BannerAdLoader;
import org.tellevo.ads.core.manager.AdStatus;

/** One banner ad unit: loads a Google banner of the given size through BannerAdLoader and hands its view on. */
public final class BannerAdsManager extends AbstractAd {
    /** Receives the loaded banner's view. */
    public interface BannerViewListener {
        void onBannerView(View view);
    }

    private final BannerAdLoader loader;
    private final BannerSize size;
    private final BannerViewListener viewListener;
    private View bannerView;

    public BannerAdsManager(Context context, String adUnitId, BannerSize size, BannerViewListener viewListener) {
        super(context, AdsFormat.BANNER, adUnitId);
        this.loader = new BannerAdLoader(context, AdsChannel.GOOGLE, format, adUnitId);
        this.size = size;
        this.viewListener = viewListener;
    }

    @Override
    public void doLoad() {
        // Runs on the main thread because the loader builds views. The size reaches the loader as
        // two ints in dp, for example 320 and 50.
        TaskManager.getInstance().runMainThread(() -> loader.loadAd(size.getWidth(), size.getHeight(), new AdLoadCallback<AdResult>() {
            @Override
            public void onAdLoaded(AdResult ad) {
                // A result that arrives after destroy is dropped, so a destroyed unit never gets a
                // view or any further notices.
                if (isDestroyed()) return;
                // The earlier banner is destroyed before it is replaced, so a reload does not
                // leave the old AdView alive.
                if (bannerView instanceof AdView) ((AdView) bannerView).destroy();
                bannerView = ad.getView();
                setStatus(AdStatus.READY_TO_DISPLAY);
                // The host gets the view before the loaded and displayed notices. Displayed is
                // reported at load time because handing the view to the listener is what places
                // it.
                viewListener.onBannerView(bannerView);
                notifyAdLoaded();
                notifyAdDisplayed();
            }

            @Override
            public void onAdLoadFailed(AdsError error) {
                if (isDestroyed()) return;
                setStatus(AdStatus.IDLE);
                notifyAdLoadFailed(error);
            }
        }));
    }

    /**
     * Does nothing when no banner has loaded yet, or after destroy.
     */
    public void pause() {
        if (bannerView instanceof AdView) ((AdView) bannerView).pause();
    }

    public void resume() {
        if (bannerView instanceof AdView) ((AdView) bannerView).resume();
    }

    @Override
    public void destroy() {
        // Releases the AdView before the base class tears down the unit; callbacks that arrive
        // after this see isDestroyed and return.
        if (bannerView instanceof AdView) ((AdView) bannerView).destroy();
        bannerView = null;
        super.destroy();
    }
}
