/*
 * Forwards ad events to its AdCallback, cast to AdPositionCallback, so only that class can be
 * passed without a ClassCastException on the first forwarded event. Unlike ActivityAdListener,
 * noAdToShow here only calls the callback's noAdToShow, which runs the follow-up action and
 * resumes, with no interstitial fallback.
 */
package fire.tv.fireremote.firestick.cast.ad;

public final class CallbackAdListener implements AdListener2 {
    final AdCallback callback;

    public CallbackAdListener(AdCallback callback) {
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
        // The same static flag is set by the other two listeners.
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
