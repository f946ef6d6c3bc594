/*
 * Manages one native ad unit. doLoad builds a Google NativeAdLoader, requests on the main thread
 * and keeps the loaded BeesNativeAdImpl. It also forwards clicks and impressions. showAd inflates
 * the host's layout from a BeesNativeViewBinder and fills its views. The layout is wrapped in the
 * ad's NativeAdView when the ad has one, or added as is otherwise, replacing whatever the
 * container held. destroy releases a Google ad.
 */
package org.tellevo.ads.core.manager.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.tellevo.ads.common.bean.AdsChannel;
import org.tellevo.ads.common.bean.AdsFormat;
import org.tellevo.ads.common.error.AdsError;
import org.tellevo.ads.common.task.TaskManager;
import org.tellevo.ads.core.internal.AbstractAd;
import org.tellevo.ads.core.internal.AdLoadListener;
import org.tellevo.ads.core.internal.LoadedNativeAd;
import org.tellevo.ads.core.loader.NativeAdLoader;
import org.tellevo.ads.core.manager.AdStatus;

/** One native ad unit: loads through NativeAdLoader and fills the host's layout with the ad. */
public final class NativeAdsManager extends AbstractAd {
    private final Context context;
    private BeesNativeAdImpl nativeAd;

    public NativeAdsManager(Context context, String adUnitId) {
        super(context, AdsFormat.NATIVE, adUnitId);
        this.context = context;
    }

    @Override
    public void doLoad() {
        // A new loader is built on every load.
        NativeAdLoader loader = new NativeAdLoader(context, AdsChannel.GOOGLE, format, adUnitId);
        TaskManager.getInstance().runMainThread(() -> loader.requestAd(new AdLoadListener<LoadedNativeAd>() {
            @Override
            public void onAdLoaded(LoadedNativeAd ad) {
                // Results that arrive after destroy are dropped, so a destroyed unit holds no ad.
                if (isDestroyed()) return;
                // Replaces any earlier loaded ad; showAd always reads the latest.
                nativeAd = ad.getNativeAd();
                setStatus(AdStatus.READY_TO_DISPLAY);
                notifyAdLoaded();
            }

            @Override
            public void onAdLoadFailed(AdsError error) {
                if (isDestroyed()) return;
                setStatus(AdStatus.IDLE);
                notifyAdLoadFailed(error);
            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                notifyAdImpression();
            }
        }));
    }

    public BeesNativeAd getNativeAd() {
        return nativeAd;
    }

    /** Inflates the binder's layout into container with the ad's assets; a Google ad goes inside its NativeAdView. */
    public void showAd(ViewGroup container, BeesNativeViewBinder binder) {
        // A local copy, so a concurrent destroy that nulls the field cannot change the ad in the
        // middle of the show.
        BeesNativeAdImpl ad = nativeAd;
        // A missing ad, container or binder reports not ready and leaves the container untouched.
        if (ad == null || container == null || binder == null) {
            notifyAdDisplayFailed(AdsError.createAdNotReadyError());
            return;
        }
        // Inflated with the container's parameters but not attached, because it may first be
        // wrapped in the NativeAdView.
        View layout = LayoutInflater.from(container.getContext()).inflate(binder.layoutId, container, false);
        TextView title = text(layout, binder.titleId, ad.getTitle());
        text(layout, binder.bodyId, ad.getBody());
        TextView cta = text(layout, binder.callToActionId, ad.getCallToAction());
        // As with the text views, a 0 id, or an id not found in the layout, gives null and the
        // icon is skipped.
        ImageView icon = binder.iconId == 0 ? null : layout.findViewById(binder.iconId);
        if (icon != null && ad.getIconImage() != null) icon.setImageDrawable(ad.getIconImage().getDrawable());
        ViewGroup media = binder.mediaContainerId == 0 ? null : layout.findViewById(binder.mediaContainerId);
        View mediaView = ad.getMediaView();
        if (media != null && mediaView != null) {
            // A view can have only one parent; the media view may still sit in the layout of an
            // earlier showAd, and addView would throw while it does.
            if (mediaView.getParent() instanceof ViewGroup) ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            media.addView(mediaView);
        }
        // Clearing the container first means each showAd replaces the previous layout instead of
        // stacking a second one.
        container.removeAllViews();
        ViewGroup adContainer = ad.getAdContainer();
        if (adContainer instanceof NativeAdView) {
            NativeAdView adView = (NativeAdView) adContainer;
            // The same NativeAdView is reused for each show of this ad, so it is detached from its
            // last parent and emptied before it takes the new layout.
            if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
            adView.removeAllViews();
            adView.addView(layout);
            // The title, call-to-action and icon views may be null when the binder lacks them.
            // They are registered before setNativeAd so the ad is bound with its asset views
            // known.
            adView.setHeadlineView(title);
            adView.setCallToActionView(cta);
            adView.setIconView(icon);
            adView.setNativeAd((NativeAd) ad.getAd());
            container.addView(adView);
        } else {
            container.addView(layout);
        }
        // Reached on both branches; a second showAd of the same ad reports displayed again.
        setStatus(AdStatus.SHOWING);
        notifyAdDisplayed();
    }

    /**
     * Returns null for id 0 or a view missing from the layout; otherwise it sets value, which may
     * itself be null, and returns the view.
     */
    private static TextView text(View layout, int id, String value) {
        TextView view = id == 0 ? null : layout.findViewById(id);
        if (view != null) view.setText(value);
        return view;
    }

    @Override
    public void destroy() {
        // Only a Google NativeAd has a destroy call; an ad-server ad is simply dropped.
        Object ad = nativeAd == null ? null : nativeAd.getAd();
        if (ad instanceof NativeAd) ((NativeAd) ad).destroy();
        nativeAd = null;
        super.destroy();
    }
}
