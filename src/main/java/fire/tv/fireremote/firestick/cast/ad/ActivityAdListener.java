/*
 * Passes one ad's events to an AdCallback, cast to AdPositionCallback for every event except the
 * swipe click, so any other AdCallback fails with a ClassCastException on the first such event.
 * showAd and onAdSwipeGestureClicked first hand this listener to AdActions. When no native ad is
 * available, it falls back to an interstitial for the weakly held activity.
 */
package fire.tv.fireremote.firestick.cast.ad;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityAdListener implements AdListener2 {
    final AdCallback callback;
    final WeakReference<Activity> activity;

    public ActivityAdListener(AdCallback callback, WeakReference<Activity> activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void showAd() {
        AdActions.showAd(this);
        ((AdPositionCallback) callback).nativeShowed();
    }

    @Override
    public void onDismiss() {
        ((AdPositionCallback) callback).nativeDismissed();
    }

    @Override
    public void onAdClicked() {
        ((AdPositionCallback) callback).nativeClicked();
    }

    @Override
    public void onAdImpression() {
        ((AdPositionCallback) callback).nativeImpression();
        // Sets a static flag also set by CallbackAdListener and NativeAdListener4; it is set only
        // on impression, not on showAd.
        InsertAdController.lastInterstitialAdIsNative.set(true);
    }

    @Override
    public void onAdSwipeGestureClicked() {
        AdActions.onAdSwipeGestureClicked(this);
    }

    @Override
    public void noAdToShow() {
        ((AdPositionCallback) callback).insertTrigger();
        // The insert-trigger action runs before the interstitial is requested; the adapter wraps
        // the same callback, and the WeakReference is passed on without being dereferenced here.
        InterstitialAdManager.INSTANCE.showInterstitialAd(activity, new InterstitialInsertAdapter(callback));
    }
}
