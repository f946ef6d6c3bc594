// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.StandInAds;

public final class NativeAdView extends FrameLayout {
    private View imageView, headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView, advertiserView;
    private MediaView mediaView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public View getImageView() { return imageView; }
    public void setImageView(View v) { imageView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View v) { priceView = v; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View v) { starRatingView = v; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View v) { storeView = v; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View v) { advertiserView = v; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView v) { mediaView = v; }
    public AdChoicesView getAdChoicesView() { return adChoicesView; }
    public void setAdChoicesView(AdChoicesView v) { adChoicesView = v; }

    /** Registers the ad: the asset views become clickable and the impression is reported once. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // An ad that is not this stub's placeholder is only stored, so no click or impression is
        // ever tracked for it.
        if (!(ad instanceof PlaceholderNativeAd)) return;
        PlaceholderNativeAd placeholder = (PlaceholderNativeAd) ad;
        View.OnClickListener click = v -> placeholder.reportClick();
        // Only these six views get the click listener; the price, store, star rating and image
        // views stay unwired, and any listener already set on one of them is replaced.
        for (View v : new View[]{headlineView, bodyView, callToActionView, iconView, advertiserView, mediaView}) {
            if (v != null) v.setOnClickListener(click);
        }
        StandInAds.post(placeholder::reportImpression);
    }

    public void destroy() { nativeAd = null; }
}
