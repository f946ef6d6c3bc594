// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

import android.view.View;
import com.google.android.gms.ads.nativead.NativeAd;
import java.util.Map;

/** Holds the assets an adapter maps from its network ad; subclasses track their views. */
public class NativeAdMapper {
    private String headline, body, callToAction, advertiser, store, price;
    private NativeAd.Image icon;
    private Double starRating;
    private View mediaView, adChoicesContent;
    private float mediaContentAspectRatio;
    private boolean overrideClickHandling, overrideImpressionRecording, hasVideoContent;

    public void setHeadline(String v) { headline = v; }
    public String getHeadline() { return headline; }
    public void setBody(String v) { body = v; }
    public String getBody() { return body; }
    public void setCallToAction(String v) { callToAction = v; }
    public String getCallToAction() { return callToAction; }
    public void setAdvertiser(String v) { advertiser = v; }
    public String getAdvertiser() { return advertiser; }
    public void setStore(String v) { store = v; }
    public String getStore() { return store; }
    public void setPrice(String v) { price = v; }
    public String getPrice() { return price; }
    public void setIcon(NativeAd.Image v) { icon = v; }
    public NativeAd.Image getIcon() { return icon; }
    public void setStarRating(Double v) { starRating = v; }
    public Double getStarRating() { return starRating; }
    public void setMediaView(View v) { mediaView = v; }
    public View getMediaView() { return mediaView; }
    public void setAdChoicesContent(View v) { adChoicesContent = v; }
    public View getAdChoicesContent() { return adChoicesContent; }
    public void setMediaContentAspectRatio(float v) { mediaContentAspectRatio = v; }
    public float getMediaContentAspectRatio() { return mediaContentAspectRatio; }
    public void setHasVideoContent(boolean v) { hasVideoContent = v; }
    public boolean hasVideoContent() { return hasVideoContent; }
    public void setOverrideClickHandling(boolean v) { overrideClickHandling = v; }
    public boolean getOverrideClickHandling() { return overrideClickHandling; }
    public void setOverrideImpressionRecording(boolean v) { overrideImpressionRecording = v; }
    public boolean getOverrideImpressionRecording() { return overrideImpressionRecording; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {}
    public void untrackView(View view) {}
    public void recordImpression() {}
    public void handleClick(View view) {}
}
