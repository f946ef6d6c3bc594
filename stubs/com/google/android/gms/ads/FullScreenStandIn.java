// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The full-screen formats of the stand-in: no screen is drawn; show() reports showed and
 * impression, then dismissed after a post to the main looper. An ad shows once.
 */
public abstract class FullScreenStandIn {
    private final String adUnitId;
    private final ResponseInfo responseInfo = StandInAds.responseInfo(null);
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenStandIn(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    protected void showStandIn(Activity activity, Runnable whileShown) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown || activity == null) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                    shown ? "The ad has already been shown." : "No activity to show the ad in.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); }
        if (whileShown != null) whileShown.run();
        StandInAds.post(() -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }

    /** Answers the load callback with a new ad made by {@code make}, or no fill. */
    protected static <T> void answer(AdLoadCallback<T> callback, java.util.function.Supplier<T> make) {
        StandInAds.post(() -> {
            if (StandInAds.failLoads) callback.onAdFailedToLoad(StandInAds.noFill());
            else callback.onAdLoaded(make.get());
        });
    }
}
