/*
 * Has the same code as CallbackAdListener: events go to an AdCallback that must be an
 * AdPositionCallback, and noAdToShow goes straight to that callback without any interstitial
 * fallback.
 */
package fire.tv.fireremote.firestick.cast.ad;

public final class NativeAdListener4 implements AdListener2 {
    final AdCallback callback;

    public NativeAdListener4(AdCallback callback) {
        this.callback = callback;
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
        // Impression is the only event that sets the shared flag; showAd and onDismiss leave it
        // unchanged.
        InsertAdController.lastInterstitialAdIsNative.set(true);
    }

    @Override
    public void onAdSwipeGestureClicked() {
        AdActions.onAdSwipeGestureClicked(this);
    }

    @Override
    public void noAdToShow() {
        ((AdPositionCallback) callback).noAdToShow();
    }
}
