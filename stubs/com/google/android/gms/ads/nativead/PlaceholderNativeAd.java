// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.VideoController;

/** The plain placeholder native ad the stand-in AdLoader serves; NativeAdView reports its impression and clicks. */
final class PlaceholderNativeAd extends NativeAd {
    private final AdListener adListener;
    private final ResponseInfo responseInfo = StandInAds.responseInfo(null);
    private final VideoController videoController = new VideoController();
    private boolean impressionReported;
    private boolean destroyed;

    PlaceholderNativeAd(AdListener adListener) { this.adListener = adListener; }

    @Override public String getHeadline() { return "Placeholder ad"; }
    @Override public String getBody() { return "A placeholder served by the ads stand-in."; }
    @Override public String getCallToAction() { return "Open"; }
    @Override public Double getStarRating() { return 4.5; }
    @Override public String getStore() { return null; }
    @Override public String getPrice() { return null; }
    @Override public String getAdvertiser() { return "Stand-in"; }
    @Override public ResponseInfo getResponseInfo() { return responseInfo; }
    /**
     * The listener is dropped, so a placeholder never delivers a paid event.
     */
    @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
    @Override public void destroy() { destroyed = true; }

    @Override public Image getIcon() {
        return new Image() {
            @Override public Drawable getDrawable() { return new ColorDrawable(Color.GRAY); }
            @Override public Uri getUri() { return null; }
            @Override public double getScale() { return 1.0; }
        };
    }

    /**
     * Always empty, so callers never get the list of images a real native ad can carry.
     */
    @Override public java.util.List<Image> getImages() { return java.util.Collections.emptyList(); }

    @Override public MediaContent getMediaContent() {
        return new MediaContent() {
            @Override public float getAspectRatio() { return 16f / 9f; }
            @Override public boolean hasVideoContent() { return false; }
            @Override public VideoController getVideoController() { return videoController; }
            @Override public Drawable getMainImage() { return new ColorDrawable(Color.LTGRAY); }
        };
    }

    /**
     * Guarded by impressionReported, so repeated setNativeAd calls on views report the impression
     * at most once per placeholder, and never after destroy().
     */
    void reportImpression() {
        if (impressionReported || destroyed) return;
        impressionReported = true;
        if (adListener != null) adListener.onAdImpression();
    }

    void reportClick() {
        if (destroyed || adListener == null) return;
        adListener.onAdClicked();
        adListener.onAdOpened();
    }
}
