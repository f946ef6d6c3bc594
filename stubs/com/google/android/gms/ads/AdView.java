// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a plain "Ad" placeholder box once a load succeeds; a click on it reports onAdClicked/onAdOpened. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean destroyed;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public boolean isLoading() { return loading; }
    /**
     * Always false here, while the library returns true when the loaded banner is collapsible.
     */
    public boolean isCollapsible() { return false; }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        loading = true;
        StandInAds.post(() -> {
            loading = false;
            if (destroyed) return;
            if (StandInAds.failLoads) {
                LoadAdError error = StandInAds.noFill();
                responseInfo = error.getResponseInfo();
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = StandInAds.responseInfo(null);
            removeAllViews();
            TextView box = new TextView(getContext());
            box.setText("Ad " + adSize.getWidth() + "x" + adSize.getHeight());
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            box.setOnClickListener(v -> {
                if (adListener != null) { adListener.onAdClicked(); adListener.onAdOpened(); }
            });
            addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
            if (adListener != null) { adListener.onAdLoaded(); adListener.onAdImpression(); }
        });
    }

    /**
     * Empty here, unlike the library, where pause and resume stop and restart the ad's ongoing
     * work.
     */
    public void pause() {}
    public void resume() {}

    public void destroy() { destroyed = true; removeAllViews(); }
}
