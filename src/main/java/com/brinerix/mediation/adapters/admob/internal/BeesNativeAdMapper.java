/*
 * Maps a BeesNativeAd onto the Google NativeAdMapper so mediation can render it. The constructor
 * copies each non-null text, icon, advertiser and rating field, picks the media view by its type
 * and hands click and impression handling over to the mapper. trackViews rebuilds the view tree:
 * when the Bees ad holds a NativeAdView container, it moves the asset views and the remaining
 * children of the app's container into that view, binds the underlying Google NativeAd and puts
 * the container back inside the app's layout.
 */
package com.brinerix.mediation.adapters.admob.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.core.manager.nativead.BeesNativeAd;
import org.tellevo.ads.core.manager.nativead.BeesNativeAdImpl;
import org.tellevo.ads.core.manager.nativead.NativeAdImage;

public class BeesNativeAdMapper extends NativeAdMapper {

    private static final String TAG = "AdmobNativeAdMapper";

    /**
     * Kept so trackViews can reach the Bees container and the underlying ad object.
     */
    private final BeesNativeAd ad;

    public BeesNativeAdMapper(BeesNativeAd nativeAd) {
        this.ad = nativeAd;

        // Null fields are skipped, so the mapper keeps its defaults for any asset the Bees ad
        // lacks.
        if (nativeAd.getTitle() != null) {
            this.setHeadline(nativeAd.getTitle());
        }
        if (nativeAd.getBody() != null) {
            this.setBody(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() != null) {
            this.setCallToAction(nativeAd.getCallToAction());
        }
        // icon
        NativeAdImage iconImage = nativeAd.getIconImage();
        if (iconImage != null) {
            // The icon is wrapped so the drawable and uri come straight from the Bees image, with
            // a fixed scale of 1.
            this.setIcon(new NativeAd.Image() {

                @Override
                public Drawable getDrawable() {
                    return iconImage.getDrawable();
                }

                @Override
                public Uri getUri() {
                    return iconImage.getUri();
                }

                @Override
                public double getScale() {
                    return 1.d;
                }
            });
        }

        if (nativeAd.getAdvertiser() != null) {
            this.setAdvertiser(nativeAd.getAdvertiser());
        }

        // rating
        if (nativeAd.getStarRating() != null) {
            this.setStarRating(nativeAd.getStarRating());
        }

        // media view
        View mediaView = nativeAd.getMediaView();
        // A Google MediaView is checked first because the mapper has a separate setter for it; an
        // ImageView uses the other overload, and any other view type leaves the media view unset.
        if (mediaView instanceof MediaView) {
            AdsLog.iTag(TAG, "set Google Media View");
            this.setMediaView((MediaView) mediaView);
        } else if (mediaView instanceof ImageView) {
            AdsLog.iTag(TAG, "set Image Media View");
            this.setMediaView((ImageView) mediaView);
        }

        // media aspect ratio
        this.setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());

        // click handler control
        this.setOverrideClickHandling(true);

        // impression report control
        this.setOverrideImpressionRecording(true);
    }

    @Override
    public void trackViews(View containerView, Map assetViewMap, Map assetViewMap2) {
        // The parent class runs first, then the tree is rebuilt.
        super.trackViews(containerView, assetViewMap, assetViewMap2);

        // Only the Bees implementation exposes the container and the underlying ad, so any other
        // type leaves the views as they are.
        if (!(ad instanceof BeesNativeAdImpl)) {
            return;
        }
        ViewGroup adContainer = ((BeesNativeAdImpl) ad).getAdContainer();
        // A rebuild needs both a NativeAdView container to fill and a ViewGroup to take children
        // from; otherwise nothing changes.
        if (!(adContainer instanceof NativeAdView) || !(containerView instanceof ViewGroup)) {
            return;
        }

        NativeAdView nativeAdView = (NativeAdView) adContainer;
        // When the app's view is itself a NativeAdView, each asset view registered on it is
        // removed from it and registered on the Bees container, so the Google ad binds to the same
        // views there.
        if (containerView instanceof NativeAdView) {
            NativeAdView resultAdView = (NativeAdView) containerView;

            // gMedia
            MediaView mediaView = resultAdView.getMediaView();
            if (mediaView != null) {
                resultAdView.removeView(mediaView);
                AdsLog.iTag(TAG, "Processed native ad view add media view");
                nativeAdView.setMediaView(mediaView);
            }

            AdChoicesView adChoicesView = resultAdView.getAdChoicesView();
            if (adChoicesView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add ad choices view");
                resultAdView.removeView(adChoicesView);
                nativeAdView.setAdChoicesView(adChoicesView);
            }

            View headlineView = resultAdView.getHeadlineView();
            if (headlineView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add headline view");
                resultAdView.removeView(headlineView);
                nativeAdView.setHeadlineView(headlineView);
            }

            View bodyView = resultAdView.getBodyView();
            if (bodyView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add body view");
                resultAdView.removeView(bodyView);
                nativeAdView.setBodyView(bodyView);
            }

            View iconView = resultAdView.getIconView();
            if (iconView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add icon view");
                resultAdView.removeView(iconView);
                nativeAdView.setIconView(iconView);
            }

            View imageView = resultAdView.getImageView();
            if (imageView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add image view");
                resultAdView.removeView(imageView);
                nativeAdView.setImageView(imageView);
            }

            View priceView = resultAdView.getPriceView();
            if (priceView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add price view");
                resultAdView.removeView(priceView);
                nativeAdView.setPriceView(priceView);
            }

            View storeView = resultAdView.getStoreView();
            if (storeView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add store view");
                resultAdView.removeView(storeView);
                nativeAdView.setStoreView(storeView);
            }

            View starRatingView = resultAdView.getStarRatingView();
            if (starRatingView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add start rating view");
                resultAdView.removeView(starRatingView);
                nativeAdView.setStarRatingView(starRatingView);
            }

            View callToActionView = resultAdView.getCallToActionView();
            if (callToActionView != null) {
                AdsLog.iTag(TAG, "Processed native ad view add call to action view");
                resultAdView.removeView(callToActionView);
                nativeAdView.setCallToActionView(callToActionView);
            }
        }

        // move container
        ViewGroup resultContainer = (ViewGroup) containerView;
        int childCount = resultContainer.getChildCount();
        AdsLog.iTag(TAG, "container view child count: %s", childCount);
        // Every pass takes index 0 because the previous removal shifts the children down; e.g.
        // with 3 children the loop runs 3 times and moves them in their original order.
        for (int i = 0; i < childCount; i++) {
            View child = resultContainer.getChildAt(0);
            resultContainer.removeView(child);
            AdsLog.iTag(TAG, "child view: %s parent: %s", child, child.getParent());
            // Only a child left with no parent after removal is moved, since a view can have just
            // one parent.
            if (child.getParent() == null) {
                nativeAdView.addView(child);
            }
        }

        // bind native ad to admob view
        Object originAd = ((BeesNativeAdImpl) ad).getAd();
        // The Google ad is bound only when the underlying object really is a NativeAd.
        if (originAd instanceof NativeAd) {
            AdsLog.iTag(TAG, "new ad native view bind native ad");
            nativeAdView.setNativeAd((NativeAd) originAd);
        }

        // The rebuilt container becomes the only child of the app's view and fills it in both
        // directions.
        resultContainer.addView(nativeAdView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdsLog.iTag(TAG, "rebuild ad container finish");
    }
}
